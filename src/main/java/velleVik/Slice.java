/*
 * Draws a flat, semi-transparent closed outline through the given points as a Shape3D line strip,
 * by default a 1.62-wide square in the z = 0 plane. Both constructors set capabilities so that
 * geometry and appearance can be read and replaced once the node is live, then hand the points to
 * init.
 */
package velleVik;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Point3f;

public class Slice extends Shape3D {
	public Slice() {		 
		this.setCapability(ALLOW_GEOMETRY_READ);
 		this.setCapability(ALLOW_GEOMETRY_WRITE);
		this.setCapability(ALLOW_APPEARANCE_WRITE);	
		this.setCapability(ALLOW_APPEARANCE_READ);
		Point3f[] points = { new Point3f( 0.81f,-0.81f, 0.0f),
				 			 new Point3f( 0.81f, 0.81f,0.0f),
				 			 new Point3f(-0.81f, 0.81f,0.0f), 	
				 			 new Point3f(-0.81f,-0.81f,0.0f)};
		init(points );
	}	 
	public Slice(	Point3f[] points){
		this.setCapability(ALLOW_GEOMETRY_READ);
  		this.setCapability(ALLOW_GEOMETRY_WRITE);
		this.setCapability(ALLOW_APPEARANCE_WRITE);	
		this.setCapability(ALLOW_APPEARANCE_READ);
    	init(points);
	}
	private void init(Point3f[] points){
		//closed outline: the first point is repeated at the end
		int stripCounts[] = new int[1];
		Point3f newPoints[];
		// One extra slot holds the closing point: four corners give five vertices in a single
		// strip. An empty array fails at points[0].
		newPoints= new Point3f[points.length+1];
		for(int i=0;i<points.length;i++)
			newPoints[i]=new Point3f(points[i]);		
	    newPoints[points.length] = new Point3f(points[0]);
	    stripCounts[0]=newPoints.length;
	    LineStripArray plaLine = new LineStripArray(newPoints.length,
	    											   LineStripArray.COORDINATES, stripCounts);		

	    plaLine.setCoordinates(0, newPoints);	    
	    LineAttributes lnAttr = new LineAttributes();
        lnAttr.setLineAntialiasingEnable(false);
        // Transparency 0.18 leaves the outline 82% opaque, blended with the NICEST mode.
        TransparencyAttributes tranatt = new TransparencyAttributes(TransparencyAttributes.NICEST, 0.18f);
	    Appearance appearance = new Appearance();
        appearance.setLineAttributes(lnAttr);
	    appearance.setTransparencyAttributes(tranatt);
        this.setAppearance(appearance);
  	    // addGeometry appends to the shape's geometry list rather than replacing it.
  	    this.addGeometry(plaLine); 
	}
	private void makeSolid( Point3f[] newPoints ){		 
		Point3f center=new Point3f((newPoints[1].x+newPoints[3].x)/2,
									(newPoints[1].y+newPoints[3].y)/2,
									(newPoints[1].z+newPoints[3].z)/2);		
		QuadArray plane = new QuadArray(4, QuadArray.COORDINATES);
	    plane.setCoordinates(0, newPoints);
	    PolygonAttributes pa = new PolygonAttributes();
	    pa.setCullFace(PolygonAttributes.CULL_NONE);
	    TransparencyAttributes tranatt = new TransparencyAttributes(TransparencyAttributes.NICEST, 0.18f);
	    Appearance appearance = new Appearance();
        appearance.setPolygonAttributes(pa);
        appearance.setTransparencyAttributes(tranatt);
        this.setAppearance(appearance);
  	    this.addGeometry(plane);  	       
	}	 
}
