/*
 * Lets a listener receive the new Transform3D after a change, with type telling ROTATE, TRANSLATE
 * or ZOOM.
 */
package jalsaDex;

import javax.media.j3d.Transform3D;

public interface mouseBehaviorCallback {
    public static final int ROTATE=0;
    public static final int TRANSLATE=1;
    public static final int ZOOM=2;
    public        void transformChanged(int type,Transform3D transform);
}
