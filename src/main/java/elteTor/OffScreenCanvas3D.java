/*
 * Renders a Java 3D canvas off screen and saves the picture as a JPEG file. snapImageFile gets a
 * fresh RGB image of the requested size from doRender and then encodes it at full quality.
 * doRender sets that image as the canvas's off-screen buffer, renders into it and reads it back.
 * The canvas has to be built with offScreen true for these buffer calls to work.
 */
package elteTor;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;

public class OffScreenCanvas3D extends Canvas3D {
	 public OffScreenCanvas3D(GraphicsConfiguration config,
			    boolean offScreen) {

			super(config, offScreen);
		}

	 /**
	  * Makes a new buffer on every call, so each snapshot has exactly the width and height passed
	  * in.
	  */
	 private BufferedImage doRender(int width, int height) {

			BufferedImage bImage = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_RGB);

			setOffScreenBuffer(new ImageComponent2D(ImageComponent.FORMAT_RGB, bImage));
			renderOffScreenBuffer();
			// Blocks until the render is done; reading the buffer before this could return an
			// image not yet drawn.
			waitForOffScreenRendering();
			return getOffScreenBuffer().getImage();
		}
	 /**
	  * Writes to filename plus ".jpg". Encoding and file errors are printed to standard output,
	  * not thrown. A rendering failure happens before the try and reaches the caller.
	  */
	 public void snapImageFile(String filename,int screenWidth,int screenHeight)
	 {
		 BufferedImage bi = doRender(screenWidth, screenHeight);
		 // Both streams close when the block ends, also when encoding or writing fails.
		 try (FileOutputStream fo=new FileOutputStream(filename+".jpg");
				 BufferedOutputStream bo=new BufferedOutputStream(fo)) {
				   //创建一个编码器
				   JPEGImageEncoder encoder=JPEGCodec.createJPEGEncoder(bo);
				   //决定采用哪种方式进来编码当前的位图图像
				   JPEGEncodeParam param=encoder.getDefaultJPEGEncodeParam(bi);
				   //设置压缩的质量系数为100％
				   param.setQuality(1.0f,true);
				   //从新设置编码器的压缩质量系数
				   encoder.setJPEGEncodeParam(param);
				   //开始编码 
				   encoder.encode(bi);
				   bo.flush();
			 }
			 catch(Exception e) {
				 System.out.println(e);
			 }
	 }

}
