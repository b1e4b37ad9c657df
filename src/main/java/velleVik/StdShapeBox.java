/*
 * Works like ShapeBox but with no margin: the WireCube follows the bounds exactly, taken either
 * from six floats or from the loader's standard minima and maxima.
 */
package velleVik;

import weldeRen.VTKLoader;

import javax.media.j3d.Switch;

public class StdShapeBox extends Switch{
	public float xmin=0,xmax=0,ymin=0,ymax=0,zmin=0,zmax=0;
	public StdShapeBox(float xmin,float xmax,float ymin,float ymax,float zmin,float zmax){
		super(CHILD_ALL);
		this.xmin=xmin;
		this.xmax=xmax;
		this.ymin=ymin;
		this.ymax=ymax;
		this.zmin=zmin;
		this.zmax=zmax;
		createBox();
	}
	public WireCube GetWireCube(){
		// Each call builds a new cube from the current fields; only the one made at construction
		// is added.
		return new WireCube(xmin,xmax,ymin,ymax,zmin,zmax);
	}
	//bounds taken from the loader's standard range
	public StdShapeBox(VTKLoader ld){
		super(CHILD_ALL);
		xmin=ld.xGetStdMin();
		xmax=ld.xGetStdMax();
		ymin=ld.yGetStdMin();
		ymax=ld.yGetStdMax();
		zmin=ld.zGetStdMin();
		zmax=ld.zGetStdMax();		 
		createBox();
	}
	private void createBox(){		
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);	 
    	WireCube wireCube = GetWireCube();
    	this.addChild(wireCube);
	}
}
