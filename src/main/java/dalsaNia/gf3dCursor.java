package dalsaNia;

import com.sun.j3d.utils.geometry.Sphere;

import elteTor.gfColor3f;

import java.util.BitSet;

import javax.media.j3d.Appearance;
import javax.media.j3d.Material;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3f;

/**
 * Switch that holds a sphere marker and an orange axis cross at one position; choosing children
 * hides the cross or everything.
 */
public class gf3dCursor extends Switch{
	private Vector3f position=new Vector3f();
	private float radius=0.03f;
	private float length=3000.0f;
	
	private Transform3D t3d=new Transform3D();
	private TransformGroup tran;
	private Sphere  sphere=new Sphere(radius);
	private Appearance app=new Appearance();
	private Material material=new Material(gfColor3f.white,
		       gfColor3f.white,gfColor3f.white,
		       gfColor3f.white,50.0f);
	private Transform3D tdx=null; 
	private Transform3D tdy=null;
	private Transform3D tdz=null;
	private TransformGroup tgx=null;
	private TransformGroup tgy=null;
	private TransformGroup tgz=null;
	
	private TransformGroup tg;
	
	private Appearance appCood=new Appearance();
	private Material   matCood=new Material(gfColor3f.orange,
				       gfColor3f.orange,gfColor3f.orange,
				       gfColor3f.orange,50.0f);
	
	private boolean erase=false; 
	private boolean Changed=false;
	
	/**
	 * Builds no children here; geometry is added on the first MoveTo or setErase call.
	 */
	public gf3dCursor(){
		this.setCapability(17);
		this.setCapability(18);
		this.setCapability(7);
    	this.setCapability(8);
    	this.setCapability(0);

		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);

	}
	
	public gf3dCursor(Vector3f pos){
		this.setCapability(17);
		this.setCapability(18);
	    this.setCapability(7);
     	this.setCapability(8);
     	this.setCapability(0);

		position=pos;
		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);
		
		this.makeIt();
	}
	
	public gf3dCursor(Vector3f pos,boolean er){
		this.setCapability(17);
		this.setCapability(18);
		this.setCapability(7);
     	this.setCapability(8);
     	this.setCapability(0);

		
		erase=er;
		position=pos;
		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);
		
		this.makeIt();
	}
	
	/**
	 * Changed is set before makeIt, so this and every later makeIt call only changes which
	 * children show and adds no geometry.
	 */
	public void setErase(boolean er){
		Changed=true;
		erase=er;
		this.makeIt();
	}
	
	public boolean getErase(){
		return erase;
	}
	
	/**
	 * While Changed is false, each call appends another sphere group and cross group; earlier
	 * pairs stay, and indices 0 and 1 keep meaning the first pair.
	 */
	public void MoveTo(Vector3f pos){
		position=pos;
		this.makeIt();
	}
	
	private void makeIt(){
		if(!Changed){
			sphere=new Sphere(radius,0,100,app);
			Changed=false;
			t3d.setTranslation(position);
			tran=new TransformGroup(t3d);
			tran.setCapability(7);
			tran.setCapability(8);
			tran.setCapability(0);

			
			tran.addChild(sphere);
			this.addChild(tran);
			
		    tg=new TransformGroup();
			tg.addChild(new Cur3DCood(position));
			this.addChild(tg);
			
			this.setCapability(17);
			this.setCapability(18);
			this.setCapability(7);
	     	this.setCapability(8);
	     	this.setCapability(0);

			
			this.setWhichChild(Switch.CHILD_ALL);
		}
		
		// Stores a mask of children 0 and 1; a Switch applies its mask only when whichChild is
		// CHILD_MASK.
		if(erase){	
			BitSet bs=new BitSet(2);
			bs.set(0); bs.set(1);
			this.setChildMask(bs);
		}
		else{
			this.setWhichChild(Switch.CHILD_ALL);
		}
	}
	
	/**
	 * true shows only child 0, the first sphere, which hides the cross.
	 */
	public void hideCood(boolean inv){
		if(inv) this.setWhichChild(0); 
		else    this.setWhichChild(Switch.CHILD_ALL);
	}
	
	public void hideAll(boolean inv){
		if(inv) this.setWhichChild(Switch.CHILD_NONE); 
		else    this.setWhichChild(Switch.CHILD_ALL);
	}
}
