/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg API (see JPEGCodec): hands the encoding on
 * to the javax.imageio JPEG writer at the quality that was set.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {
	private final OutputStream dest;
	private JPEGEncodeParam param = new JPEGEncodeParam();

	JPEGImageEncoder(OutputStream dest) {
		this.dest = dest;
	}

	public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage bi) {
		return new JPEGEncodeParam();
	}

	public void setJPEGEncodeParam(JPEGEncodeParam param) {
		this.param = param;
	}

	/** All bytes are in the destination stream when this returns; the stream stays open. */
	public void encode(BufferedImage bi) throws IOException {
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam wp = writer.getDefaultWriteParam();
		wp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		wp.setCompressionQuality(param.quality);
		try (ImageOutputStream out = ImageIO.createImageOutputStream(dest)) {
			writer.setOutput(out);
			writer.write(null, new IIOImage(bi, null, null), wp);
		} finally {
			writer.dispose();
		}
	}
}
