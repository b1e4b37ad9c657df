/*
 * Draws one red arrow: a Switch whose single TransformGroup holds a shaft cylinder and a cone head
 * modelled along +Y from the local origin. showArrow builds that geometry and then calls
 * setPosition, which turns +Y onto the requested direction and moves the tail to the given point.
 * setPosition can be called alone later to re-aim the arrow.
 */
package velleVik;

import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

public class Arrow extends Switch{
	private Vector3d point = new Vector3d();
	private Vector3d dir_old = new Vector3d(0, 1, 0);  
	private Vector3d dir_new = new Vector3d(0,0,0);
    private TransformGroup tg = new TransformGroup();
    private Appearance appearance = new Appearance();
    private ColoringAttributes colorAttr = new ColoringAttributes(1f,0.2f,0.2f,ColoringAttributes.FASTEST);
    private Cylinder cyl;
    private Cone cone;
    public Arrow(Vector3d newp, Vector3d dir, String direction){
	    setCapability(ALLOW_SWITCH_READ);
	    setCapability(ALLOW_SWITCH_WRITE);
	    setCapability(ALLOW_CHILDREN_READ);
	    setCapability(ALLOW_CHILDREN_WRITE);
	    tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
	    tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	    appearance.setColoringAttributes(colorAttr);
    	showArrow(newp, dir, direction);
    }
    /**
     * 
     * @param newp  arrow 的位置
     * 
     * @param dir   arrow 的方向
     * 
     * @param direction 为 "y" 时箭头再旋转 180 度
     */
    public void showArrow(Vector3d newp, Vector3d dir, String direction){
    	point = newp;
    	dir_new = dir;
    	float f = 0.5f;
    	// A second call rebuilds the arrow in place of the first.
    	tg.removeAllChildren();
	    // Shaft of height 0.5 centred on its own origin; the 0.25 lift makes it span y = 0 to 0.5,
	    // and the cone centred at y = 0.5 caps its top.
	    cyl = new Cylinder(f/100f, f, 64, 100, 100, appearance);
	    Transform3D t3d = new Transform3D();
	    t3d.setTranslation(new Vector3d(0, f/2f, 0));
	    TransformGroup tg1 = new TransformGroup(t3d);
	    tg1.addChild(cyl);
	    cone = new Cone(f/30f, f/6.25f, 64, 100, 100, appearance);
	    Transform3D t3d2 = new Transform3D();
	    t3d2.setTranslation(new Vector3d(0, f, 0));
	    TransformGroup tg2 = new TransformGroup(t3d2);
	    tg2.addChild(cone);
	     
	    tg.addChild(tg1);
	    tg.addChild(tg2);
	    setPosition(point, dir_new, direction);
	    // A node can have only one parent, so tg is attached on the first call only.
	    if(indexOfChild(tg)<0)
	    	addChild(tg); 
    }
    public void setPosition(Vector3d newp, Vector3d dir, String direction){
    	dir_new = dir;    
    	Vector3d rotp= new Vector3d();  		
	    // The axis is zero when dir is parallel or opposite to +Y. In that case the extra 180
	    // degrees below is skipped, and the turn, if any, is about X.
	    rotp.cross(dir_old, dir_new);  	    
	    Transform3D rotation = new Transform3D();
	    // The angle lies in 0 to π. Example: dir (1,0,0) gives axis (0,0,-1) and π/2, turning +Y
	    // onto +X; with "y" the angle becomes 3π/2 and the arrow points to -X.
	    double angle=dir_new.angle(dir_old);
	    // "y" 方向且旋转轴有效时，再转 180 度
	    if(direction.compareToIgnoreCase("y")==0&& rotp.lengthSquared()>1e-10)
	    	angle=Math.PI+angle;
	    if(rotp.lengthSquared()<=1e-10)
	    	rotp.set(1,0,0);
	    AxisAngle4d ax4d = new AxisAngle4d(rotp,angle);
	    rotation.setRotation(ax4d);
	    Transform3D translation = new Transform3D();
	    translation.setTranslation(newp);
	    Transform3D t3d = new Transform3D();
	    // The rotation is applied first, about the local origin, and the move second, so the tail
	    // always lands on newp.
	    t3d.mul(translation, rotation);
	    tg.setTransform(t3d);
    }
    public void setAppearance(Appearance appe){
    	appearance = appe;
    	// cyl and cone exist from the constructor's showArrow call.
    	cyl.setAppearance(appearance);
    	cone.setAppearance(appearance);
    }
}
