/*
 * Checks that a named colour matches its AWT colour, that a FloatEvent reaches a listener with
 * source and value, and that LeftAlignComponent keeps its component at x 0 and at its preferred
 * width.
 */
package elteTor;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.JButton;
import javax.vecmath.Color3f;

import org.junit.Test;

/** Named colours, the float event and the left-pinned panel. */
public class SharedTypesTest {

	@Test
	public void sharedTypesCarryTheirValues() {
		assertEquals(new Color3f(Color.orange), gfColor3f.orange);

		FloatEvent[] heard = new FloatEvent[1];
		FloatListener listener = evt -> heard[0] = evt;
		listener.floatChanged(new FloatEvent(this, 1.5f));
		assertSame(this, heard[0].getSource());
		assertEquals(1.5f, heard[0].getValue(), 0f);

		JButton button = new JButton("OK");
		LeftAlignComponent row = new LeftAlignComponent(button);
		row.setSize(400, 40);
		row.doLayout();
		assertEquals(0, button.getX());
		assertEquals(button.getPreferredSize().width, button.getWidth());
	}
}
