/*
 * Draws the twelve edges of an axis-aligned box as a LineArray, so each edge shades from one end
 * corner's colour to the other's. The no-argument form gives a box from -0.51 to 0.51 on each
 * axis.
 */
package velleVik;

import java.awt.Color;

import javax.media.j3d.Appearance;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

//wire-frame box with a colour for each corner
public class WireCube extends Shape3D {
	float Xmin=-0.51f,Xmax=0.51f,Ymin=-0.51f,Ymax=0.51f,Zmin=-0.51f,Zmax=0.51f;
	Point3f[] p = new Point3f[8];
	Color3f[] color = new Color3f[8];
	
	public WireCube(){
		init();
	}
	public WireCube(float xmin,float xmax,float ymin,float ymax,float zmin,float zmax){
		Xmin=xmin;		 
		Xmax=xmax;
		Ymin=ymin;
		Ymax=ymax;
		Zmin=zmin;
		Zmax=zmax;
		 
	    init();
	}
	private void init(){
		//corners and their colours
		p[0] = new Point3f(Xmax, Ymax, Zmax);
		color[0] = new Color3f(Color.red);
		p[1] = new Point3f(Xmin, Ymax, Zmax);
		color[1] = new Color3f(Color.blue);
		p[2] = new Point3f(Xmin, Ymin, Zmax);
		color[2] = new Color3f(Color.yellow);
		p[3] = new Point3f(Xmax, Ymin, Zmax);
		color[3] = new Color3f(Color.green);
		p[4] = new Point3f(Xmax, Ymax, Zmin);
		color[4] = new Color3f(Color.white);
		p[5] = new Point3f(Xmin, Ymax, Zmin);	
		color[5] = new Color3f(Color.orange);
		p[6] = new Point3f(Xmin, Ymin, Zmin);
		color[6] = new Color3f(Color.cyan);
		p[7] = new Point3f(Xmax, Ymin, Zmin);
		color[7] = new Color3f(Color.pink);
		
		//the 12 edges as pairs of corner indices
		Point3f pLine[] = new Point3f[24];
		Color3f cLine[] = new Color3f[24];
		// The first eight pairs ring the two faces and the last four join them; edge 0-1 runs from
		// red to blue.
		int cl[] = {0, 1,    1, 2,    2, 3,    3, 0,
				    4, 5,    5, 6,    6, 7,    7, 4,
				    0, 4,    1, 5,    2, 6,    3, 7};
		for (int i=0; i!=24; i++){
			pLine[i]= p[cl[i]];
			cLine[i]= color[cl[i]];
		}
		
		LineArray plaLine;
		// 24 vertices, two per edge, each carrying a position and an RGB colour.
		plaLine = new LineArray(24, LineArray.COORDINATES|LineArray.COLOR_3);
		plaLine.setCoordinates(0, pLine);
		plaLine.setColors(0, cLine);
		
		this.addGeometry(plaLine);
 			    
	    LineAttributes la = new LineAttributes(0.001f, LineAttributes.PATTERN_SOLID, true);

	    Appearance app = new Appearance();
	    app.setLineAttributes(la);
	    this.setAppearance(app);
	    
	}	 
	
}
