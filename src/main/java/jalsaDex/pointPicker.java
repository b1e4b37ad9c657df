package jalsaDex;

import com.sun.j3d.utils.picking.PickCanvas;
import com.sun.j3d.utils.picking.PickIntersection;
import com.sun.j3d.utils.picking.PickResult;
import com.sun.j3d.utils.picking.PickTool;

import elteTor.JVTK_Constants;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.CapabilityNotSetException;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnAWTEvent;
import javax.vecmath.Point3d;

//Picks points on a shape on mouse press and prints the intersection info
public class pointPicker extends Behavior 	 
{
	  protected PickCanvas pickCanvas = null;
	  protected PickResult pickResult[] = null;
	  protected PickResult pResult = null;
	  protected PickIntersection pickIntersection = null;

	  /* Criteria to set wake up on a particular input */
	  protected WakeupOnAWTEvent wakeupCriterion = null;


	  /* The shape made pickable */
	  protected Shape3D shape = null;
	  
	  /*The coordinate cursor is at*/
	  protected int x=0;
	  protected int y=0;
	  
	  PickTool pTool=null;
	  /**
	   * Creates a behavior that picks points on the given shape when the
	   * mouse is pressed.
	   * @param canvas The Canvas3D on which the behavior works.
	   * @param root  The root of the branchGroup containing the scene graph.
	   *                  This is the root of the tree where picking is to occur.
	   * @param pickedSh The shape to make pickable.
	   */
	  public pointPicker(Canvas3D canvas, BranchGroup root, Shape3D pickedSh)
	  {
		  shape=pickedSh;
		  // Capabilities must be set before the shape is live or compiled, or setCapability
		  // throws.
		  shape.setCapability(Shape3D.ALLOW_GEOMETRY_READ);
		  shape.setCapability(Shape3D.ALLOW_GEOMETRY_WRITE);
		  shape.setCapability(Shape3D.ALLOW_COLLIDABLE_READ);
		  shape.setCapability(Shape3D.ALLOW_COLLIDABLE_WRITE);
		  shape.setCapability(Shape3D.ENABLE_COLLISION_REPORTING);
		  shape.setCapability(Shape3D.ALLOW_PICKABLE_READ);
		  shape.setCapability(Shape3D.ALLOW_PICKABLE_WRITE);
		  shape.setCapability(Shape3D.ENABLE_PICK_REPORTING);

			pTool = new PickTool(root);
			PickTool.setCapabilities(shape,PickTool.INTERSECT_COORD);	
			
			setCapability(ALLOW_PICKABLE_READ);
			setCapability(ALLOW_PICKABLE_WRITE);
			setCapability(ENABLE_PICK_REPORTING);
		  	pickCanvas = new PickCanvas(canvas, root); 
		  	pickCanvas.setMode(PickTool.GEOMETRY_INTERSECT_INFO);
		  	// Tolerance is in pixels around the cursor, so near misses on edges and points still
		  	// hit.
		  	pickCanvas.setTolerance(4.0f);
		  	setSchedulingBounds(JVTK_Constants.infiniteBounds);
            System.out.println("Construtor");
	  }	    


	  public void initialize()
	  {
	    // Only presses wake this behavior; drags and releases are ignored.
	    wakeupCriterion = new WakeupOnAWTEvent(MouseEvent.MOUSE_PRESSED);
        wakeupOn(wakeupCriterion);
        System.out.println("Init");
	  }

	  public void processStimulus(Enumeration criteria)
	  {
		  System.out.println(">>>>>>>>>>>>>>........");
		  AWTEvent e; 

	      while (criteria.hasMoreElements()) 
		  {
            WakeupCriterion genericEvent = 
                (WakeupCriterion) criteria.nextElement();
        	if (genericEvent instanceof WakeupOnAWTEvent) 
        	{   
        		AWTEvent[] events = 
        		((WakeupOnAWTEvent) genericEvent).getAWTEvent();
        		if(events.length>0)
        		{	
        			// Only the last event of a batch is picked; earlier presses in the same batch
        			// are skipped.
        			e = events[events.length-1];
        			if (e instanceof MouseEvent) 
        		    {	
            	        MouseEvent m = (MouseEvent)e;
						
                		x=m.getX();
                		y=m.getY();

            		    System.out.println("x = "+x+"  y = "+y);
                		pickCanvas.setShapeLocation(x, y);
            			Point3d eyePos = pickCanvas.getStartPosition();
            			System.out.println("Eye position: "+eyePos);
            			try 
		                {
                			// pickAllSorted returns null when nothing is hit, else the nearest
                			// shape first. If the capability exception is thrown, nothing is hit.
                			pickResult = pickCanvas.pickAllSorted();
                			System.out.println("true");
                		} 
                		catch ( CapabilityNotSetException er )
                		{
                			System.out.println(er.getMessage());
                			pickResult = null;
                		}

                		if (null != pickResult) 
                		{
                			// Entry 0 is the nearest shape; the intersection within it is chosen
                			// by distance to the eye.
                			Shape3D hitShape = (Shape3D) pickResult[0].getObject();
                			GeometryArray obj = (GeometryArray) hitShape.getGeometry();
                			PickIntersection pi = pickResult[0].getClosestIntersection(
                			                           eyePos);
                			pi.getPrimitiveCoordinates();
                			System.out.println(pi);
            			}	
        			}
        		}
        	}
		}
      	// The behavior must be re-armed, or it stops after the first press.
      	wakeupOn(wakeupCriterion);
  	}
}
