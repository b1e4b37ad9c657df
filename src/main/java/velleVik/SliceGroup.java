/*
 * Keeps a Switch of Slice outlines in which newSection swaps the newest slice for one built from
 * fresh points. count is shared by every instance, tallies the newSection calls and is printed to
 * standard output.
 */
package velleVik;

import javax.media.j3d.Switch;
import javax.vecmath.Point3f;

public class SliceGroup extends Switch{
	static int count=0;
	public SliceGroup(){
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
  		this.setCapability(	ALLOW_CHILDREN_READ);
  		this.setCapability(	ALLOW_CHILDREN_WRITE );
	  	this.setCapability(	ALLOW_CHILDREN_EXTEND );
   	}	 
	public SliceGroup(boolean onlyOneSlice){
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
  	  	this.setCapability(	ALLOW_CHILDREN_EXTEND );
  	  	Slice slice = new Slice();
		this.addChild(slice);
  	}	 
	public SliceGroup(	Point3f[] points){
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
	  	this.setCapability(ALLOW_CHILDREN_READ);
  		this.setCapability(	ALLOW_CHILDREN_WRITE );
	  	this.setCapability(	ALLOW_CHILDREN_EXTEND );
		newSection(points);  	
   	}
	public void newSection(Point3f points[]){	    
		//replace the last slice, if there is one
		try{
			// On an empty group the index is -1, so removeChild throws and the exception is
			// swallowed; the first call then only adds.
			removeChild(numChildren()-1);
		}catch(Exception e){}
 	    System.out.println("count: "+(count++) );
		Slice slice = new Slice(points);
		slice.setCapability(Slice.ALLOW_GEOMETRY_READ);
  	  	slice.setCapability(Slice.ALLOW_GEOMETRY_WRITE);
		this.addChild(slice);
 	}	
}
