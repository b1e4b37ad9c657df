/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg API, which later JDKs removed and no
 * registry serves. Only the members that elteTor.OffScreenCanvas3D calls; the encoding itself is
 * done by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
	public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}
}
