/*
 * Assembles a start-up scene in a Switch: a textured sphere raised 1.5 units, the group holding
 * the cone's first shape, and a colour cube of half-size 0.5 at the origin. The sphere's texture
 * is loaded from a file and applied only if loading succeeds. The no-argument Switch constructor
 * selects no child, so the scene appears once a caller picks its children.
 */
package velleVik;

import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.ImageException;
import com.sun.j3d.utils.image.TextureLoader;

import javax.media.j3d.Appearance;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Switch;
import javax.media.j3d.Texture2D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Vector3d;

public class StartUp1 extends Switch {

	public StartUp1(JFrame frame,Appearance app){
		Cone cone=new Cone(1.0f,2.0f,app);				
		ColorCube cube = new ColorCube(0.5d);
		Cylinder cylinder=new Cylinder(1.2f,0.5f, 50,50,2,app);
		Shape3D shp =cone.getShape(0);
		
		Appearance appearance = new Appearance();
	    // The texture write bits let the sphere's texture be swapped after the scene is live.
	    appearance.setCapability(Appearance.ALLOW_TEXTURE_WRITE);
        appearance.setCapability(Appearance.ALLOW_TEXTURE_UNIT_STATE_WRITE);

        // earth.jpg is resolved as a plain file path. frame serves as the image observer, and
        // mipmaps are generated. Where the file is absent or unreadable the loader throws, and the
        // sphere stays untextured.
        Texture2D texture = null;
        try{
        TextureLoader loader = new TextureLoader("earth.jpg","RGBA",TextureLoader.GENERATE_MIPMAP,frame);
	    
	    texture = (Texture2D)loader.getTexture();
        }catch(ImageException e){
        	System.out.println(e.getMessage());
        }
	    if(texture!=null){
	    texture.setEnable(true);
	    
	    texture.setBoundaryColor(1f, 1f, 1f,1f);
	    // WRAP repeats the image past the 0 to 1 texture range; BASE_LEVEL_LINEAR filters from the
	    // full-size image only, not from its mipmaps.
	    texture.setBoundaryModeS(Texture2D.WRAP);
	    texture.setBoundaryModeT(Texture2D.WRAP);	    
	    texture.setMinFilter(Texture2D.BASE_LEVEL_LINEAR);	    
	    texture.setMagFilter(Texture2D.BASE_LEVEL_LINEAR);
	    
        texture.setCapability(Texture2D.ALLOW_ENABLE_WRITE);
        texture.setCapability(Texture2D.ALLOW_IMAGE_WRITE);        

        appearance.setTexture(texture);
	    }
		
		// GENERATE_TEXTURE_COORDS maps the image around the sphere; 200 divisions keep the surface
		// smooth.
		Sphere sp=new Sphere(0.5f,Sphere.GENERATE_TEXTURE_COORDS,200,appearance);
		
		Transform3D tfp=new Transform3D();
		tfp.setTranslation(new Vector3d(0,1.5,0));
		TransformGroup st1=new TransformGroup(tfp);
		// Transform write lets a caller move or spin the sphere later.
		st1.setCapability( TransformGroup.ALLOW_TRANSFORM_READ );
		st1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		st1.addChild(sp);
	  		 
		this.addChild(st1);		 
		
		this.addChild(shp.getParent());
		this.addChild(cube);
		
	}
}
