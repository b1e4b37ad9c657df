package elteTor;

import javax.media.j3d.BoundingSphere;
import javax.vecmath.Point3d;

/**
 * Constants shared by the library's behaviors.
 */
public class JVTK_Constants {
	/**
	 * Radius Double.MAX_VALUE, so a behavior stays scheduled wherever the view is.
	 */
	public static final BoundingSphere infiniteBounds =
		new BoundingSphere(new Point3d(),Double.MAX_VALUE);
}
