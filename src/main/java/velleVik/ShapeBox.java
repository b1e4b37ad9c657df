/*
 * Wraps a WireCube outline of a bounding box in a Switch that starts out showing it, with the box
 * padded on every side.
 */
package velleVik;

import weldeRen.VTKLoader;

import javax.media.j3d.Switch;

public class ShapeBox extends Switch{
	public float xmin=0,xmax=0,ymin=0,ymax=0,zmin=0,zmax=0;
	public ShapeBox(float xmin,float xmax,float ymin,float ymax,float zmin,float zmax){
		super(CHILD_ALL);
		this.xmin=xmin;
		this.xmax=xmax;
		this.ymin=ymin;
		this.ymax=ymax;
		this.zmin=zmin;
		this.zmax=zmax;
		createBox();
	}
	//box enlarged by 10% of its extent on each side
	public WireCube GetWireCube(){
		// Example: x from 0 to 10 gives -1 to 11, and an axis with zero extent gets no padding.
		// The fields are read on each call, so later changes do not alter the cube already added.
		return new WireCube(xmin-(xmax-xmin)*0.1f,xmax+(xmax-xmin)*0.1f,
    				ymin-(ymax-ymin)*0.1f,ymax+(ymax-ymin)*0.1f,
    				zmin-(zmax-zmin)*0.1f,zmax+(zmax-zmin)*0.1f);
	}
	//bounds taken from the loader's data range
	public ShapeBox(VTKLoader ld){
		super(CHILD_ALL);
		xmin=ld.GetRange()[0];
		xmax=ld.GetRange()[1];
		ymin=ld.GetRange()[2];
		ymax=ld.GetRange()[3];
		zmin=ld.GetRange()[4];
		zmax=ld.GetRange()[5];		 
		createBox();
	}
	private void createBox(){		
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);	 
    	WireCube wireCube = GetWireCube();
    	this.addChild(wireCube);
	}
	
}
