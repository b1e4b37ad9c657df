/*
 * Shows a 3D cursor: a Switch that, once built, holds a white sphere under one TransformGroup as
 * child 0 and an orange axis cross under another as child 1. makeIt builds both groups on its
 * first call and on later calls only moves them, copying one translation into each so they stay
 * together. MoveTo and setErase both go through makeIt, but the no-argument constructor builds
 * nothing, so one of them must run before anything shows. The erase flag is reapplied on every
 * makeIt, which also overrides any earlier hideCood or hideAll choice.
 */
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
	
	public gf3dCursor(){
		// The Switch read/write capabilities let whichChild and the child mask change after the
		// node is live; the collision ones let it take part in collision detection.
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
		this.setCapability(ALLOW_COLLIDABLE_READ);
    	this.setCapability(ALLOW_COLLIDABLE_WRITE);
    	this.setCapability(ENABLE_COLLISION_REPORTING);

		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);

	}
	
	public gf3dCursor(Vector3f pos){
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
	    this.setCapability(ALLOW_COLLIDABLE_READ);
     	this.setCapability(ALLOW_COLLIDABLE_WRITE);
     	this.setCapability(ENABLE_COLLISION_REPORTING);

		position=pos;
		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);
		
		this.makeIt();
	}
	
	public gf3dCursor(Vector3f pos,boolean er){
		this.setCapability(ALLOW_SWITCH_READ);
		this.setCapability(ALLOW_SWITCH_WRITE);
		this.setCapability(ALLOW_COLLIDABLE_READ);
     	this.setCapability(ALLOW_COLLIDABLE_WRITE);
     	this.setCapability(ENABLE_COLLISION_REPORTING);

		
		erase=er;
		position=pos;
		
		app.setMaterial(this.material);
        appCood.setMaterial(this.matCood);
		
		this.makeIt();
	}
	
	/**
	 * true hides the whole cursor, through an empty child mask, until setErase(false); builds the
	 * cursor at its position first if nothing is built yet.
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
	 * The first call builds the sphere group and cross group; later calls move that one pair.
	 */
	public void MoveTo(Vector3f pos){
		position=pos;
		this.makeIt();
	}
	
	private void makeIt(){
		// tran also marks whether the cursor is built. The sphere group is added first so it is
		// child 0, which hideCood relies on.
		if(tran==null){
			// Replaces the field's default sphere with one of the same radius, 100 divisions and
			// the white material appearance.
			sphere=new Sphere(radius,0,100,app);
			Changed=false;
			t3d.setTranslation(position);
			tran=new TransformGroup(t3d);
			tran.setCapability(TransformGroup.ALLOW_COLLIDABLE_READ);
			tran.setCapability(TransformGroup.ALLOW_COLLIDABLE_WRITE);
			tran.setCapability(TransformGroup.ENABLE_COLLISION_REPORTING);
			// Needed, as is the same capability on tg, for the setTransform calls in the else
			// branch once the graph is live.
			tran.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

			
			tran.addChild(sphere);
			this.addChild(tran);
			
			// The cross is built around the origin and moved with the sphere.
		    tg=new TransformGroup(t3d);
		    tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
			tg.addChild(new Cur3DCood(new Vector3f()));
			this.addChild(tg);
			
			this.setCapability(ALLOW_SWITCH_READ);
			this.setCapability(ALLOW_SWITCH_WRITE);
			this.setCapability(ALLOW_COLLIDABLE_READ);
	     	this.setCapability(ALLOW_COLLIDABLE_WRITE);
	     	this.setCapability(ENABLE_COLLISION_REPORTING);

			
			this.setWhichChild(Switch.CHILD_ALL);
		}
		else{
			// t3d is reused, and setting it into both groups keeps the sphere and the cross at one
			// position.
			t3d.setTranslation(position);
			tran.setTransform(t3d);
			tg.setTransform(t3d);
		}
		
		// An empty mask of children 0 and 1; a Switch applies its mask only when whichChild is
		// CHILD_MASK.
		if(erase){	
			BitSet bs=new BitSet(2);
			this.setChildMask(bs);
			this.setWhichChild(Switch.CHILD_MASK);
		}
		else{
			this.setWhichChild(Switch.CHILD_ALL);
		}
	}
	
	/**
	 * true shows only child 0, the sphere, which hides the cross.
	 */
	public void hideCood(boolean inv){
		if(inv) this.setWhichChild(0); 
		else    this.setWhichChild(Switch.CHILD_ALL);
	}
	
	/**
	 * Unlike setErase, this choice is not kept: the next MoveTo or setErase resets whichChild
	 * through makeIt.
	 */
	public void hideAll(boolean inv){
		if(inv) this.setWhichChild(Switch.CHILD_NONE); 
		else    this.setWhichChild(Switch.CHILD_ALL);
	}
}
