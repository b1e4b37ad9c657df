/*
 * Shows the bold extruded title "Example Lab" in a Switch with all children on. The text is
 * centred and scaled to a fifth of its size, and ROTATE_ABOUT_AXIS keeps it turned toward the
 * viewer around the axis through (0,0,-2.5). A null appearance falls back to a default one.
 */
package velleVik;

import javax.media.j3d.Appearance;
import javax.media.j3d.OrientedShape3D;
import javax.media.j3d.Switch;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3f;

public class StartUp2 extends Switch{
	public StartUp2(JFrame frame,Appearance app){
		if(null==app)
			app=new Appearance();	
		java.awt.Font font3D = new java.awt.Font(null, java.awt.Font.BOLD, 1);
	    javax.media.j3d.Font3D f3d = new javax.media.j3d.Font3D(font3D, new javax.media.j3d.FontExtrusion());
	    Text3D text3D=new Text3D(f3d,"Example Lab");
	    text3D.setAlignment(Text3D.ALIGN_CENTER);
	    OrientedShape3D shp =new OrientedShape3D(text3D, app, OrientedShape3D.ROTATE_ABOUT_AXIS, new Point3f(0,0,-2.5f));	    
	    Transform3D tf = new Transform3D();
	    tf.	set(0.2);	
	    TransformGroup tg = new TransformGroup(tf);
	    tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE) ;		
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ) ;
		tg.addChild(shp);		
	    this.addChild(tg);
	    this.setWhichChild(Switch.CHILD_ALL);
	}
}
