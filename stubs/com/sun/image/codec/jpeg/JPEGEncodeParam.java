/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg API (see JPEGCodec): the encoding settings,
 * of which only the quality is kept.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
	float quality = 0.75f;

	/** quality runs from 0 (smallest file) to 1 (best image); the table flag is not used. */
	public void setQuality(float quality, boolean forceBaseline) {
		this.quality = quality;
	}
}
