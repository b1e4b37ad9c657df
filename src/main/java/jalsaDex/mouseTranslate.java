/*
 * Moves a Java 3D TransformGroup in response to mouse drags made with the Meta modifier (the right
 * button) and without Alt. processStimulus scans each AWT event and records the press position. On
 * a qualifying drag it picks a handler by keyboard modifier: Shift moves tg1 in the XY plane,
 * Control moves tg1 along Y and Z, and an unmodified drag moves tg2, or the current transformGroup
 * when tg2 is null. Each handler reads the group's transform into the shared currXform, derives a
 * step from the pixel delta since x_last/y_last, writes the transform back, and reports it to
 * transformChanged and any callback. The behavior then re-arms on mouseCriterion.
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
 * Mouse translate behavior.
 */

public class mouseTranslate extends mouseBehavior 
{
    /**
     * Pixel deltas are multiplied by these to get translation distances; INVERT_INPUT negates
     * both in initialize.
     */
    double x_factor = .02;
    double y_factor = .02;
	/**
	 * Rebuilt by each handler with the step just applied, so it holds only the most recent step.
	 */
	Vector3d translation = new Vector3d();
    /**
     * Set by setupCallback; when non-null it receives TRANSLATE and the new transform after every
     * applied step.
     */
    private mouseBehaviorCallback callback = null;

    //----------------------------------------------------------------------
    public mouseTranslate(TransformGroup transformGroup) 
    {
		super(transformGroup);
    }

    //----------------------------------------------------------------------
    public mouseTranslate() 
    {
		super(0);
    }

    //----------------------------------------------------------------------
    public mouseTranslate(int flags) 
    {
		super(flags);
    }

    //----------------------------------------------------------------------
    public mouseTranslate(TransformGroup tg1,TransformGroup tg2) 
    {
		super(0);
		// tg1 receives Shift and Control drags and tg2 unmodified drags; a null tg1 disables the
		// modified paths.
		this.tg1 = tg1;
		this.tg2 = tg2;
		 
    }

    //----------------------------------------------------------------------
    public void setTG(TransformGroup tg1,TransformGroup tg2) 
    {
    	// Takes effect from the next drag, since processStimulus copies one of these into
    	// transformGroup for each qualifying event.
    	this.tg1 = tg1;
		this.tg2 = tg2;
    }

    //----------------------------------------------------------------------
    public void initialize() 
    {
		super.initialize();
		if ((flags & INVERT_INPUT) == INVERT_INPUT) 
		{
		    // invert changes both the sign of the factors and the side on which the step is
		    // multiplied in ShiftKey and ControlKey.
		    invert = true;
		    x_factor *= -1;
		    y_factor *= -1;
		}
    }

    //----------------------------------------------------------------------
    public double getXFactor() 
    {
    	return x_factor;
    }

    //----------------------------------------------------------------------
    public double getYFactor() 
    {
    	return y_factor;
    }

    //----------------------------------------------------------------------
    public void setFactor(double factor) 
    {
    	// Called after initialize, this replaces any sign that INVERT_INPUT applied.
    	y_factor = factor;
    	x_factor = factor;
    }

    //----------------------------------------------------------------------
    public void setFactor(double xFactor, double yFactor) 
    {
        // Unlike setFactor(double), X and Y may differ; for example (0.02, -0.02) flips only
        // vertical motion.
        x_factor = xFactor;
        y_factor = yFactor;
    }

    //----------------------------------------------------------------------
    public void processStimulus(Enumeration criteria) 
   {
		WakeupCriterion genericEvent = null;
		AWTEvent[] events = null;
		int dx = 0;
		int dy = 0;
		int id;

		// All criteria are drained before re-arming, and a batch can hold several events, each
		// handled in order with its own delta.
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
					  || (wakeUp && ((flags & MANUAL_WAKEUP) != 0))) 
				    {
						// Events are acted on only while a button is held or, with MANUAL_WAKEUP
						// set, after a manual wakeup.
						id = events[i].getID();
						
						// Meta (the right button or the Meta key) without Alt (the middle button or
						// the Alt key) selects translation. mouseZoom reacts to Alt without Meta, so
						// the two never handle the same drag.
						if ((id == MouseEvent.MOUSE_DRAGGED) && (((MouseEvent) events[i]).getModifiers() & InputEvent.META_MASK) != 0&& (((MouseEvent) events[i]).getModifiers() & InputEvent.ALT_MASK) == 0)
						{
							// Any exception from a handler is discarded, so the last-position
							// update and the re-arm still happen.
							try
							{
								if(((MouseEvent) events[i]).isShiftDown())
								{
									//shiftDown
									if(null != tg1)
									{
										 // The assignment stays in the inherited transformGroup
										 // field, so a later unmodified drag with tg2 null falls
										 // back to whichever group was assigned last, e.g. tg1.
										 transformGroup =tg1;
										 ShiftKey(genericEvent, events, id, dx, dy, i);
									}
								} 
								else if(((MouseEvent) events[i]).isControlDown())
								{
									//controlDown
									if(null != tg1)
									{
										 transformGroup =tg1;
										 // Targets the same group as Shift, but the step goes
										 // along Y and Z instead of X and Y.
										 ControlKey(genericEvent, events, id, dx, dy, i);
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
								   		{
								   			NoKey(genericEvent, events, id, dx, dy, i);
								   		}
								   }
								}
								
							}
							catch(Exception e)
							{
							}
							// x and y are set by the handlers; this makes the current position the
							// start of the next delta.
							x_last = x;
							y_last = y;
						}
						else if(id == MouseEvent.MOUSE_PRESSED)
						{
							 // The press anchors the first drag, so its delta is measured from the
							 // press point.
							 x_last = ((MouseEvent) events[i]).getX();
							 y_last = ((MouseEvent) events[i]).getY();
				    	}
				    }
				}
		    }
		 }
		// Re-arming here is what lets Java 3D wake the behavior for the next batch.
		wakeupOn(mouseCriterion);
	}
    /**
     * Empty hook that each handler calls after setTransform and before the callback; subclasses
     * can override it to observe changes.
     */
    public void transformChanged(Transform3D transform) 
    {
	}
    //----------------------------------------------------------------------
    public void setupCallback(mouseBehaviorCallback callback) 
    {
	   this.callback = callback;
    }

    //----------------------------------------------------------------------
    private void ShiftKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i) 
    { 
	   if(null != transformGroup)
		{
			transformGroup.getTransform(currXform);
			x = ((MouseEvent) events[i]).getX();
			y = ((MouseEvent) events[i]).getY();
			// The dx and dy parameters are ignored; the deltas are recomputed from the event and
			// the last recorded position.
			dx = x - x_last;
			dy = y - y_last;
			// A jump of 100 pixels or more on either axis, or a pending reset, skips the step and
			// clears reset.
			if (!reset && (Math.abs(dy) < 100) && (Math.abs(dx) < 100)) 
			{
			  // Each pixel moves half the factor, and Y is negated because screen Y grows
			  // downward: dx=10, dy=-10 with factors .02 gives (0.1, 0.1, 0).
			  translation = new Vector3d(dx * x_factor * .5,(-1)*dy * y_factor * .5, 0.0); 
			  transformX.set(translation);
			  	if (invert) 
			  	{
					currXform.mul(currXform, transformX);
			    } 
			    else 
			    {
					// Premultiplying applies the step along the parent's axes; the inverted order
					// postmultiplies, moving along the group's own rotated axes.
					currXform.mul(transformX, currXform);
			    }
				transformGroup.setTransform(currXform);
				transformChanged(currXform);
			    if (callback != null)
		        	callback.transformChanged(mouseBehaviorCallback.TRANSLATE, currXform);
			} 
			else 
			{
			   reset = false;
		    }
		}  
	}
	
	private void ControlKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i) 
    { 
	   if(null != transformGroup)
		{
			transformGroup.getTransform(currXform);
			x = ((MouseEvent) events[i]).getX();
			y = ((MouseEvent) events[i]).getY();
			dx = x - x_last;
			dy = y - y_last;
			if (!reset && (Math.abs(dy) < 100) && (Math.abs(dx) < 100)) 
			{
			   // Horizontal motion drives Z here: dx=10 gives a Z step of 10*.02*.5 = 0.1, and
			   // dy=10 gives -0.1 on Y.
			   translation = new Vector3d(0.0,(-1)*dy * y_factor * .5,dx * x_factor * .5);
			  transformX.set(translation);
			  if (invert) 
			  {
					currXform.mul(currXform, transformX);
			  } 
			  else 
			  {
					currXform.mul(transformX, currXform);
			  }		
			  transformGroup.setTransform(currXform);
			  transformChanged(currXform);
			    if (callback != null)
		        	callback.transformChanged(mouseBehaviorCallback.TRANSLATE, currXform);
			} 
			else 
			{
			   reset = false;
		    }
		}  
	}	
	
	private void NoKey(WakeupCriterion genericEvent,AWTEvent[] events, int id, int dx,int dy, int i) 
    { 
	   if(null != transformGroup)
		{
			transformGroup.getTransform(currXform);
			x = ((MouseEvent) events[i]).getX();
			y = ((MouseEvent) events[i]).getY();
			// dx uses x_factor, dy y_factor. For example, a rightward drag of 10 gives -(10) * .02 * .1 =
			// -0.02 on X.
			dx = -(x - x_last);
			// Unlike the Shift and Control handlers, this path has no 100-pixel jump limit.
			dy = y - y_last;

			if (!reset) 
			{
			   translation = new Vector3d(dx * x_factor * .1,dy * y_factor * .1, 0.0); 
			   // Only the translation column of transformZ is overwritten; its other entries keep
			   // whatever earlier use left there.
			   transformZ.setTranslation(translation);
			   // express the screen-space offset in the group's rotated frame
			   Transform3D currXform2 = new Transform3D(currXform);
			   currXform2.setTranslation(new Vector3d(0.0, 0.0, 0.0));
			   currXform2.invert();
			   transformZ.mul(transformZ, currXform2);
			   currXform2.invert();
			   // After these two products transformZ is R·T·R⁻¹, where R is the group's transform
			   // with its translation zeroed.
			   transformZ.mul(currXform2, transformZ);
			   HoldLightPosition(transformZ);
			   Matrix4d mat1 = new Matrix4d();
			   transformZ.get(mat1);
			   Matrix4d mat2 = new Matrix4d();
			   currXform.get(mat2);
			   // Only the translation column of transformZ is used, added to the group's position
			   // or subtracted when inverted. setTranslation then keeps currXform's rotation and
			   // scale.
			   if (invert) 
			   {
					translation = new Vector3d(mat2.m03 - mat1.m03, mat2.m13 - mat1.m13,mat2.m23 - mat1.m23);
			   } 
			   else 
			   {
					translation = new Vector3d(mat2.m03 + mat1.m03, mat2.m13 + mat1.m13,mat2.m23 + mat1.m23);
			   }
				currXform.setTranslation(translation);
				transformGroup.setTransform(currXform);
				transformChanged(currXform);
			    if (callback != null)
		        	callback.transformChanged(mouseBehaviorCallback.TRANSLATE, currXform);
			} 
			else 
			{
			   reset = false;
		    }
		}  
	}	
	
}
