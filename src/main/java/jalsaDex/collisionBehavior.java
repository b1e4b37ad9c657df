/*
 * Watches one node for collisions, tested against its geometry, and prints "Exit" each time a
 * collision ends. The constructor combines an entry and an exit criterion into one WakeupOr.
 * initialize arms it, and processStimulus re-arms it after handling each batch of criteria.
 */
package jalsaDex;

import elteTor.JVTK_Constants;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.Node;
import javax.media.j3d.WakeupCondition;
import javax.media.j3d.WakeupCriterion;
import javax.media.j3d.WakeupOnCollisionEntry;
import javax.media.j3d.WakeupOnCollisionExit;
import javax.media.j3d.WakeupOr;

public class collisionBehavior extends Behavior {

	private WakeupOnCollisionEntry wEnter = null;
	private WakeupOnCollisionExit wExit = null;
	private WakeupCriterion[] wakeupArray = new WakeupCriterion[2];
	private WakeupCondition wakeupCondition = null;
	
	private Node node=null;
	private static int count=0;
	
	public collisionBehavior(Node Nd) {
		node=Nd;
		// Infinite scheduling bounds keep the behavior active wherever the view is.
		setSchedulingBounds(JVTK_Constants.infiniteBounds);

		// USE_GEOMETRY tests the node's actual geometry rather than its bounds.
		wEnter = new WakeupOnCollisionEntry(node, WakeupOnCollisionEntry.USE_GEOMETRY);
        wExit =  new WakeupOnCollisionExit(node, WakeupOnCollisionExit.USE_GEOMETRY);
        wakeupArray[0] = wEnter;
        wakeupArray[1] = wExit;
        wakeupCondition = new WakeupOr(wakeupArray); 
	}
	
    public void initialize() { 
        // Set up first wakeup condition
        this.wakeupOn(wakeupCondition);
    }
    
   public void processStimulus(Enumeration criteria) {
        WakeupCriterion wakeup;
        while (criteria.hasMoreElements()) { 
            wakeup = (WakeupCriterion)criteria.nextElement();

            if (wakeup instanceof WakeupOnCollisionEntry){
            	// nothing to do when a collision starts
            }else if (wakeup instanceof WakeupOnCollisionExit){
            	//execute this when collision ends
            	System.out.println("Exit");
            }
        }
  
        // A wakeup condition fires once, so without this call the behavior would stop after the
        // first collision event.
        wakeupOn(wakeupCondition);

    } // end of processStimulus()
}
