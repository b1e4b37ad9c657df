/*
 * Drives the blocking gfInput getters by answering each modal dialog from a daemon thread, which
 * waits for every new showing JDialog, types the next reply and presses OK or Cancel on the Swing
 * thread. The dialogs' messages are collected, so retries after bad, out-of-range, cancelled or
 * incomplete input show up as extra prompts.
 */
package elteTor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import org.junit.Test;

/** The typed input dialogs, answered from a second thread. */
public class GfInputTest {

	/**
	 * Depth-first search of the component tree; a non-null text casts the match to JButton, so it
	 * is only used with type JButton.
	 */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Types each reply into the next dialog and presses OK, or Cancel for a null reply; returns the
	 * messages the dialogs showed.
	 */
	static List<String> answer(String... replies) {
		// Synchronised, since the answering thread adds while the test thread reads.
		List<String> messages = Collections.synchronizedList(new ArrayList<>());
		Thread t = new Thread(() -> {
			// A dialog already answered can still be showing for a moment, so it is remembered and
			// never answered twice.
			Set<Window> done = new HashSet<>();
			for (String reply : replies) {
				try {
					JDialog dialog = null;
					while (dialog == null) {
						Thread.sleep(50);
						for (Window w : Window.getWindows())
							if (w instanceof JDialog && w.isShowing() && !done.contains(w))
								dialog = (JDialog) w;
					}
					done.add(dialog);
					JDialog shown = dialog;
					// Swing components are touched only on the event thread, and invokeAndWait
					// holds the loop until the button has been pressed.
					SwingUtilities.invokeAndWait(() -> {
						messages.add(String.valueOf(find(shown, JOptionPane.class, null).getMessage()));
						find(shown, JTextField.class, null).setText(reply);
						find(shown, JButton.class, reply == null ? "Cancel" : "OK").doClick();
					});
				} catch (Exception e) {
					// This ends the answering thread; the test then fails by waiting on a getter
					// or by its own assertions.
					throw new RuntimeException(e);
				}
			}
		});
		// Daemon, so a thread still waiting for a dialog that never comes cannot keep the JVM
		// alive.
		t.setDaemon(true);
		t.start();
		// Returned at once and filled while the getters block.
		return messages;
	}

	@Test
	public void eachGetterReturnsItsType() {
		gfInput in = new gfInput("Value:", "Input", 0f, 10f);
		// Replies are used in the order of the getters below; " text " comes back trimmed, "1 0 0"
		// becomes Color.red, and the Vector3f getter gives (-1, -2, -3) for "1 2 3" while the
		// Point3f getter does not negate.
		answer(" text ", "7", "2.5", "0.25", "1 0 0", "0 0 1", "1 2 3", "1 2 3");
		assertEquals("text", in.gfGetString());
		assertEquals(7, in.gfGetInt());
		assertEquals(2.5f, in.gfGetFloat(), 0f);
		assertEquals(0.25, in.gfGetDouble(), 0);
		assertEquals(Color.red, in.gfGetColor());
		assertEquals(new Color3f(0, 0, 1), in.gfGetColor3f());
		assertEquals(new Vector3f(-1, -2, -3), in.gfGetVector3f());
		assertEquals(new Point3f(1, 2, 3), in.gfGetPoint3f());
	}

	@Test
	public void wrongThenOutOfRangeInputAsksAgain() {
		gfInput in = new gfInput("Count:", "Input", 0f, 10f);
		// "many" is not a number and 99 lies above the range 0 to 10, so there are three dialogs:
		// the prompt and two retries.
		List<String> messages = answer("many", "99", "5");
		assertEquals(5, in.gfGetInt());
		assertEquals(3, messages.size());
		assertEquals("Count:", messages.get(0));
		assertTrue(messages.get(1).startsWith("The input data is wrong."));
		assertTrue(messages.get(2).startsWith("The input data is wrong."));
	}

	@Test
	public void cancelOrTooFewNumbersAsksAgain() {
		gfInput in = new gfInput("Value:", "Input", 0f, 10f);
		// Cancel asks again before 5 is taken; "1 0" and "1 2" have too few numbers for a colour
		// or point and are each asked again, making six dialogs.
		List<String> messages = answer(null, "5", "1 0", "0 1 0", "1 2", "1 2 3");
		assertEquals(5, in.gfGetInt());
		assertEquals(Color.green, in.gfGetColor());
		assertEquals(new Point3f(1, 2, 3), in.gfGetPoint3f());
		assertEquals(6, messages.size());
		assertTrue(messages.get(1).startsWith("The input data is wrong."));
	}
}
