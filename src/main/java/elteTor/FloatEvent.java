/*
 * Event object carrying one float value alongside its event source.
 */
package elteTor;

import java.util.EventObject;

public class FloatEvent extends EventObject {
	float value;
	
	public FloatEvent(Object source, float val) {
		super(source);
		value=val;
	}
	public float getValue(){return value;}

}
