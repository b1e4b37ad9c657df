/*
 * Moves a Java 3D TransformGroup along Z in response to mouse drags made with the Alt modifier
 * (the middle button) and without Meta. processStimulus walks each AWT event and records the press
 * position. On a qualifying drag it routes Shift or Control drags to ShiftKey on tg1, and
 * unmodified drags to NoKey on tg2, falling back to the current transformGroup when tg2 is null.
 * The handlers share the inherited currXform, transformX, transformZ and last-position fields,
 * write the result back with setTransform, and notify transformChanged and any callback with ZOOM.
 * The behavior re-arms on mouseCriterion after each batch.
 */
package jalsaDex;

import java.awt.AWTEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

/**
 * Mouse zoom behavior.
 */

public class mouseZoom extends mouseBehavior 
{

    double x_angle, y_angle,z_angle;
    double x_factor = .02;
    double y_factor = .02;
    /**
     * The unmodified drag moves by dy * z_factor along Z. Only z_factor is negated by
     * INVERT_INPUT; x_shiftFactor and y_shiftFactor are not.
     */
    double z_factor = .04;
    double x_shiftFactor = .02;
    double y_shiftFactor = .02;
    //----------------------------------------------------------------------

    private mouseBehaviorCallback callback = null;
    //----------------------------------------------------------------------
    public mouseZoom(TransformGroup transformGroup) 
    {
    	super(transformGroup);
    }

    //----------------------------------------------------------------------
    public mouseZoom() 
    {
    	super(0);
    }

    //----------------------------------------------------------------------
    public mouseZoom(int flags) 
    {
    	super(flags);
    }

    //----------------------------------------------------------------------
    public mouseZoom(TransformGroup tg1,TransformGroup tg2) 
    {
    	super(0);
    	// tg1 takes Shift and Control drags; tg2 takes unmodified drags and also supplies the
    	// reference frame that ShiftKey reads.
    	this.tg1 = tg1;
		this.tg2 = tg2;
    	
    }

    //----------------------------------------------------------------------
    public void initialize() 
    {
    	super.initialize();
    	// INVERT_INPUT flips the zoom direction of unmodified drags and swaps the multiplication
    	// order in NoKey and ShiftKey.
    	if ((flags & INVERT_INPUT) == INVERT_INPUT) 
    	{
    	    z_factor *= -1;
    	    invert = true;
    	}
    }

    //----------------------------------------------------------------------
    public double getFactor() 
    {
    	// Negative after initialize when INVERT_INPUT is set, unless setFactor replaced it later.
    	return(z_factor);
    }

    //----------------------------------------------------------------------
    public void setFactor(double factor) 
    {
    	// This affects only unmodified drags; Shift and Control drags scale by y_shiftFactor.
    	z_factor = factor;
    }

    //----------------------------------------------------------------------
    public void processStimulus(Enumeration criteria) 
    {
	
	WakeupCriterion genericEvent = null;
	AWTEvent[] events = null;
	int dx = 0;
	int dy = 0;
	int id;

	// All criteria are drained before re-arming, and each event in a batch is handled in order
	// with its own delta.
	while (criteria.hasMoreElements()) 
	{
	    genericEvent = (WakeupCriterion) criteria.nextElement();
	    if (genericEvent instanceof WakeupOnAWTEvent) 
	    {
		    events = ((WakeupOnAWTEvent) genericEvent).getAWTEvent();
		    for (int i = 0; i < events.length; i++) 
		    {    
				if (events[i] instanceof MouseEvent)
				    processMouseEvent((MouseEvent) events[i]);
				else if (events[i] instanceof KeyEvent)
				    ;

				if ((buttonPress && ((flags & MANUAL_WAKEUP) == 0))
			            || (wakeUp && ((flags & MANUAL_WAKEUP) != 0))) {

				    id = events[i].getID();
					// Alt (the middle button or the Alt key) without Meta (the right button or the
					// Meta key) selects zoom, the complement of mouseTranslate's Meta-only test.
					if ((id == MouseEvent.MOUSE_DRAGGED) && (((MouseEvent) events[i]).getModifiers() & InputEvent.ALT_MASK) != 0&& (((MouseEvent) events[i]).getModifiers() & InputEvent.META_MASK) == 0)
				    {
						// Handler exceptions are discarded, so the position update and re-arm
						// still run.
						try
						{
							if(((MouseEvent) events[i]).isShiftDown())
							{
								//shiftDown
								if(null != tg1)
								{
									 // The assignment persists in transformGroup, so an unmodified
									 // drag with tg2 null falls back to the group assigned last.
									 transformGroup =tg1;
									 ShiftKey(genericEvent, events, id, dx, dy, i);
								}
							}
							else if(((MouseEvent) events[i]).isControlDown())
							{
								if(null != tg1)
								{
									 transformGroup =tg1;	
									 // Control drags take the same path as Shift drags, so both
									 // zoom tg1 in tg2's frame.
									 ShiftKey(genericEvent, events, id, dx, dy, i);
								}
							}
							else
							{
								//none
							 	if(null != tg2)
								{
								   transformGroup =tg2;
							 	   NoKey(genericEvent, events, id, dx, dy, i);
								}
								else
								{
								    if(null != transformGroup)
								        NoKey(genericEvent, events, id, dx, dy, i);
								}
							}
						}
						catch(Exception e)
						{
						}
						// Updated even when no handler ran; in that case x and y still hold the
						// last handled position.
						x_last = x;
						y_last = y;
				    } 
				    else if (id == MouseEvent.MOUSE_PRESSED)
				    {
						 // The press anchors the first drag delta.
						 x_last = ((MouseEvent) events[i]).getX();
						 y_last = ((MouseEvent) events[i]).getY();
					}
				}
		    }
	    }
	}
	// Re-arms the behavior for the next batch.
	wakeupOn(mouseCriterion);
    }

    //----------------------------------------------------------------------
    public void transformChanged(Transform3D transform) 
    {
    }

    //----------------------------------------------------------------------
    private void NoKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i) 
    { 
    	if(null != transformGroup)
		{
	    	transformGroup.getTransform(currXform);
			x = ((MouseEvent) events[i]).getX();
			y = ((MouseEvent) events[i]).getY();
		    // Only dy is used, so horizontal motion has no effect on an unmodified zoom.
		    dx = x - x_last;
		    dy = y - y_last;
		    if (!reset) 
		    {
				// Only z is written, and x and y of the inherited vector keep their earlier
				// values. For example, dy=10 with z_factor .04 gives 0.4, and dragging up (dy<0)
				// moves the opposite way.
				translation.z = dy * z_factor;
				transformZ.set(translation);
				// Without invert the step postmultiplies, moving along the group's own Z axis,
				// which reverses mouseTranslate's default order.
				if (!invert) {currXform.mul(currXform, transformZ);} 
				else {currXform.mul(transformZ, currXform);}
				transformGroup.setTransform(currXform);
				
				// Empty hook called after each applied change and before the callback.
				transformChanged(currXform);
				if (callback != null) callback.transformChanged(mouseBehaviorCallback.ZOOM, currXform);
			} 
		    else {reset = false;}
		}   
	}

    //----------------------------------------------------------------------
    private void ControlKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i)
    {
    	if(null != transformGroup)
		{
	    	transformGroup.getTransform(currXform);
			x = ((MouseEvent) events[i]).getX();
			y = ((MouseEvent) events[i]).getY();
		    dx = x - x_last;
		    dy = y - y_last;
		   if (!reset) 
		   {
				x_angle = -dy * y_factor;
				y_angle = -dx * x_factor;
		
				transformX.rotX(x_angle);
				transformY.rotY(y_angle);
		
				transformZ.mul(transformX, transformY);
				HoldLightPosition(transformZ);
				Matrix4d mat = new Matrix4d();
				currXform.get(mat);
				translation = new Vector3d(mat.m03, mat.m13, mat.m23);
				currXform.setTranslation(translation);
		
				if (invert) {currXform.mul(currXform, transformZ);}
				else {currXform.mul(transformZ, currXform);}
				
				transformGroup.setTransform(currXform);
		
				transformChanged(currXform);
		
				if (callback != null)callback.transformChanged(mouseBehaviorCallback.TRANSLATE, currXform);
			} 
		   else {reset = false;}
		}   
	}

    //----------------------------------------------------------------------
    private void ShiftKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i) 
    {
    	x = ((MouseEvent) events[i]).getX();
		y = ((MouseEvent) events[i]).getY();
	    dx = x - x_last;
	    dy = y - y_last;
	    
	    // The reset and jump test comes before the null check, so reset is cleared even when
	    // transformGroup is null.
	    if (!reset && (Math.abs(dy) < 100) && (Math.abs(dx) < 100)) 
	    {
	    	if(null != transformGroup)
			{
		    	transformGroup.getTransform(currXform);
				// Both axes add: dx=5, dy=5 with y_shiftFactor .02 gives -0.2 on Z, while a drag
				// with dx=-dy gives no motion.
				translation.z = -(dx+dy) * y_shiftFactor;
		  	  	transformX.set(translation);
		  	  	// apply the zoom in the frame of tg2
		  	  	Transform3D trans = new Transform3D();
		  	  	tg2.getTransform(trans);
		  	  	trans.invert();
		  	  	transformX.mul(transformX,trans);
				if (invert) {currXform.mul(currXform, transformX);} 
				else{currXform.mul(transformX, currXform);}
				trans.invert();
				// Restoring trans and premultiplying makes the non-inverted result
				// tg2·T·tg2⁻¹·current, so the Z step is taken along tg2's axes.
				currXform.mul(trans, currXform);
				transformGroup.setTransform(currXform);
				transformChanged(currXform);
				if (callback != null) callback.transformChanged(mouseBehaviorCallback.ZOOM, currXform);
			}  
		} 
	    else {reset = false;}
	}
    
    //----------------------------------------------------------------------
    public void setupCallback(mouseBehaviorCallback callback) 
    {
    	// When set, it receives ZOOM and the new transform after each applied Shift, Control or
    	// unmodified zoom.
    	this.callback = callback;
    }

    //----------------------------------------------------------------------
}
