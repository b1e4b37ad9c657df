/*
 * Abstract base for behaviors driven by mouse drag, press, release and key press. initialize arms
 * one WakeupOr over those four events. Subclasses supply processStimulus and can use
 * processMouseEvent and processKeyEvent to track whether a button or key is down and, for a
 * behavior made with two groups, which group to act on. The shared Transform3D fields are working
 * transforms for the target groups, and HoldLightPosition turns any registered lights by a given
 * transform.
 */
package jalsaDex;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Behavior;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.PointLight;
import javax.media.j3d.SpotLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.media.j3d.WakeupOr;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public abstract class mouseBehavior extends Behavior {

    protected WakeupCriterion[] mouseEvents;
    protected WakeupOr mouseCriterion;

    /**
     * Current and previous pointer coordinates; initialize sets all six to zero.
     */
    protected int x;
    protected int y;
    protected int x_last;
    protected int y_last;
    protected int x_lastCS=0;
    protected int y_lastCS=0;
    
    protected TransformGroup transformGroup;
    protected Transform3D transformX = new Transform3D();
    protected Transform3D transformY = new Transform3D();
    protected Transform3D transformZ = new Transform3D();
    protected Transform3D currXform  = new Transform3D();
    protected boolean    buttonPress = false;
    protected boolean    reset       = false;
    protected boolean    invert      = false;
    protected boolean    wakeUp      = false;


    protected int flags = 0;

    protected Vector3d translation = new Vector3d();
    protected BoundingSphere infiniteBounds =
       new BoundingSphere(new Point3d(),Double.MAX_VALUE);
    protected TransformGroup tg1=null;
    protected TransformGroup tg2=null;
    protected TransformGroup tg3=null;
    protected Transform3D currXform_tg1= new Transform3D();
    protected Transform3D transformX_tg1=new Transform3D();
    protected Transform3D transformY_tg1=new Transform3D();
    
    // lights
    protected AmbientLight     ambientLight=null;
    protected DirectionalLight directionLight=null;
    protected SpotLight        spotLight=null;
    protected PointLight       pointLight=null;
    
    protected boolean showClip=false;
    
    /**
     * Distinct bit values, so both can be combined in flags.
     */
    public static final int MANUAL_WAKEUP = 1;
    public static final int INVERT_INPUT = 2;


    public mouseBehavior(TransformGroup tg) {
        setSchedulingBounds(infiniteBounds);
        transformGroup = tg;
        reset = true;
    }

    public mouseBehavior(int flags) {
        setSchedulingBounds(infiniteBounds);
        this.flags = flags;
        reset = true;
    }
    
    /**
     * Meant for use with processKeyEvent, which picks tg1 or tg2 as transformGroup; this
     * constructor leaves transformGroup null and reset false until a key press.
     */
    public mouseBehavior(TransformGroup tg1,TransformGroup tg2){
    	setSchedulingBounds(infiniteBounds);
        this.tg1 = tg1;
        this.tg2 = tg2;
    }
    

    public void setTransformGroup(TransformGroup tg) {
        transformGroup = tg;
        // The working transforms go back to identity and reset is set, as in the first two
        // constructors.
        currXform = new Transform3D();
        transformX = new Transform3D();
        transformY = new Transform3D();
        reset = true;
    }

    public void initialize() {
        mouseEvents = new WakeupCriterion[4];
        mouseEvents[0] = new WakeupOnAWTEvent(MouseEvent.MOUSE_DRAGGED);
        mouseEvents[1] = new WakeupOnAWTEvent(MouseEvent.MOUSE_PRESSED);
        mouseEvents[2] = new WakeupOnAWTEvent(MouseEvent.MOUSE_RELEASED);
        mouseEvents[3] = new WakeupOnAWTEvent(KeyEvent.KEY_PRESSED);
        mouseCriterion = new WakeupOr(mouseEvents);
  
        wakeupOn(mouseCriterion);
        x = 0;
        y = 0;
        x_last = 0;
        y_last = 0;
        x_lastCS=0;
        y_lastCS=0;
    }

    public void wakeup() {
        wakeUp = true;
    }

    public void processMouseEvent(MouseEvent evt) {
        // A press only marks the button as down; a release also clears the manual wakeup flag.
        if ( evt.getID( )==MouseEvent.MOUSE_PRESSED ) {
            buttonPress = true;
            return;
        }
        else if ( evt.getID( )==MouseEvent.MOUSE_RELEASED ) {
            buttonPress = false;
            wakeUp = false;
        }
        else if ( evt.getID( )==MouseEvent.MOUSE_MOVED ) {
        
        }
    }
    
    public void processKeyEvent(KeyEvent evt){
    	if( evt.getID()==KeyEvent.KEY_PRESSED ){
    		buttonPress = true;
            if(evt.isShiftDown()){
            	// Shift picks tg1 and any other key tg2; with the first two constructors both are
            	// null, so a key press leaves transformGroup null.
            	transformGroup=tg1;
            } 
            else transformGroup=tg2;
    	}
    }
    
    public void setAmbientLight(AmbientLight al){
    	ambientLight=al;
    }
    
    public void setDirectionalLight(DirectionalLight dl){
    	directionLight=dl;
    }
    
    public void setSpotLight(SpotLight sl){
    	spotLight=sl;
    }
    
    public void setPointLight(PointLight pl){
    	pointLight=pl;
    }

    public abstract void processStimulus(Enumeration criteria);
    
    /**
     * Turns each non-null light by a copy of transformX, reading and writing back in place;
     * directions take only the rotation, while positions also take the translation. For example, a
     * 90° turn about y maps direction (0,0,-1) to (-1,0,0). Live lights need the matching read and
     * write capabilities for these calls.
     */
    public void HoldLightPosition(Transform3D transformX){
    	Transform3D animRot=new Transform3D(transformX);
    	
    	Vector3f v3f=new Vector3f();
    	Point3f  p3f=new Point3f();
    	
    	if(null!=directionLight)
    	{
    	    directionLight.getDirection(v3f);
    	    animRot.transform(v3f,v3f);
    	    directionLight.setDirection(v3f);
    	}
 	
    	if(null!=pointLight){
    	    pointLight.getPosition(p3f);
    	    animRot.transform(p3f,p3f);
    	    pointLight.setPosition(p3f); 	
    	}
    	
    	if(null!=spotLight){
    	    spotLight.getDirection(v3f);
    	    spotLight.getPosition(p3f);
    	    animRot.transform(v3f,v3f);
    	    animRot.transform(p3f,p3f);
    	    spotLight.setDirection(v3f);
    	    spotLight.setPosition(p3f); 	
    	}
    }   
}
