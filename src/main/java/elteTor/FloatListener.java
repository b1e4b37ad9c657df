/*
 * Callback interface whose one method, floatChanged, receives a FloatEvent.
 */
package elteTor;

import java.util.EventListener;

public interface FloatListener extends EventListener {
	  public void floatChanged(FloatEvent evt);
}
