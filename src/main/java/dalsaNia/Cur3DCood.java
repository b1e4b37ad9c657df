/*
 * Builds a fixed Shape3D cross of three orange line segments, one per axis, meeting at the given
 * point. The constructor fills six points as pairs, and LineArray draws each consecutive pair as
 * one segment. Geometry and appearance are made once, at construction.
 */
package dalsaNia;

import elteTor.gfColor3f;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class Cur3DCood extends Shape3D{
	private Vector3f pos=new Vector3f(0f,0f,0f);
	private float length=1000f;
	
	private Point3f  point[]=new Point3f[6];
	private Color3f  color[]=new Color3f[6];
	
	public Cur3DCood(Vector3f p){
		pos=p;
		// Points pair off per axis and reach length both ways; for pos (1,2,3) and length 1000 the
		// x segment runs from (-999,2,3) to (1001,2,3).
		point[0]=new Point3f(pos.x-length,pos.y,pos.z);
		point[1]=new Point3f(pos.x+length,pos.y,pos.z);
		point[2]=new Point3f(pos.x,pos.y-length,pos.z);
		point[3]=new Point3f(pos.x,pos.y+length,pos.z);
		point[4]=new Point3f(pos.x,pos.y,pos.z-length);
		point[5]=new Point3f(pos.x,pos.y,pos.z+length);
		
		int intIndices[]=new int[6]; for(int i=0;i<6;i++) intIndices[i]=i;
		// The same color at all six vertices gives each line one flat color.
		for(int i=0;i<6;i++) color[i]=gfColor3f.orange;
		
		LineArray lineArray=new LineArray(6,LineArray.COORDINATES | 
				                            LineArray.COLOR_3,
				                            6,intIndices);
		lineArray.setCoordinates(0,point);
		lineArray.setColors(0,color);
		
		this.addGeometry(lineArray);
		Appearance app = new Appearance();
		// Width 0.001, solid, antialiasing on.
		LineAttributes la=new LineAttributes(0.001f,LineAttributes.PATTERN_SOLID,true);
		app.setLineAttributes(la);
		this.setAppearance(app);
	}
	
	
	public float getLength() {
		return length;
	}
	
	/**
	 * Changes only the field; the geometry keeps the length it was built with.
	 */
	public void setLength(float len) {
		this.length = len;
	}
	

}
