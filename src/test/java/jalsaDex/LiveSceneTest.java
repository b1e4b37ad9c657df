/*
 * Builds one live SimpleUniverse with cubes, target TransformGroups, both mouse behaviors, a
 * picker and a collision behavior, then drives it with mouse events dispatched to the canvas.
 * Standard output is copied into a buffer so printed messages can be awaited. Callbacks post their
 * type to a queue that each drag drains. The tests share the scene and its state, so each reads
 * only what its own action changed.
 */
package jalsaDex;

import static org.junit.Assert.*;

import com.sun.j3d.utils.geometry.ColorCube;
import com.sun.j3d.utils.picking.PickTool;
import com.sun.j3d.utils.universe.SimpleUniverse;

import elteTor.OffScreenCanvas3D;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.PointLight;
import javax.media.j3d.Screen3D;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Mouse behaviours, picking, collisions and snapshots in one live SimpleUniverse on a Canvas3D. */
public class LiveSceneTest {
	static JFrame frame;
	static Canvas3D canvas;
	static SimpleUniverse universe;
	/**
	 * Everything printed after setup, read by printsAfter.
	 */
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static PrintStream stdout = System.out;
	static TransformGroup moved, shifted, zoomed, mover;
	/**
	 * Callback types in arrival order; cleared after each drag.
	 */
	static BlockingQueue<Integer> calls = new LinkedBlockingQueue<>();
	/**
	 * The translate behavior moves this light's position along with the plain-drag group.
	 */
	static PointLight light = new PointLight();

	/**
	 * Capabilities go on before addBranchGraph, after which they can no longer be set.
	 */
	static TransformGroup group(BranchGroup root, Transform3D t) {
		TransformGroup tg = new TransformGroup(t);
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		root.addChild(tg);
		return tg;
	}

	@BeforeClass
	public static void scene() throws Exception {
		// Synchronised, since behavior threads print while the test thread reads the buffer.
		System.setOut(new PrintStream(new java.io.OutputStream() {
			public synchronized void write(int b) { out.write(b); stdout.write(b); }
		}, true));
		frame = new JFrame();
		canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		frame.add(canvas);
		frame.setSize(200, 200);
		universe = new SimpleUniverse(canvas);
		universe.getViewingPlatform().setNominalViewingTransform();
		BranchGroup root = new BranchGroup();
		// a pickable cube around the picked one, so that a press meets the outer one first
		Shape3D outer = new ColorCube(0.6);
		PickTool.setCapabilities(outer, PickTool.INTERSECT_COORD);
		root.addChild(outer);
		Shape3D picked = new ColorCube(0.4);
		root.addChild(picked);
		Transform3D near = new Transform3D();
		near.setTranslation(new Vector3d(0.5, 0, 0));
		// The touching cube spans x 0.1 to 0.9 and overlaps the picked one, which spans -0.4 to
		// 0.4, so the collision starts in contact.
		mover = group(root, near);
		ColorCube touching = new ColorCube(0.4);
		mover.addChild(touching);
		moved = group(root, new Transform3D());
		shifted = group(root, new Transform3D());
		zoomed = group(root, new Transform3D());

		// A plain right drag moves moved, the second group, while shift and control drags move
		// shifted, the first.
		mouseTranslate translate = new mouseTranslate(shifted, moved);
		translate.setFactor(0.02, 0.5);
		translate.setPointLight(light);
		translate.setupCallback((type, t) -> calls.add(type));
		mouseZoom zoom = new mouseZoom(zoomed);
		zoom.setupCallback((type, t) -> calls.add(type));
		root.addChild(translate);
		root.addChild(zoom);
		root.addChild(new pointPicker(canvas, root, picked));
		root.addChild(new collisionBehavior(touching));
		universe.addBranchGraph(root);
		frame.setVisible(true);
		// the picker prints Init once the behaviors are live
		for (int i = 0; i < 100 && !out.toString().contains("Init"); i++)
			Thread.sleep(100);
		// A further pause so the behaviors' first wake-ups are armed.
		Thread.sleep(1000);
	}

	@AfterClass
	public static void close() {
		System.setOut(stdout);
		universe.cleanup();
		frame.dispose();
	}

	/** Paced, since a behavior misses the events that come before it is armed again. */
	static void mouse(int id, int mods, int button, int x, int y) {
		// Sent straight to the canvas with a click count of 1.
		canvas.dispatchEvent(new MouseEvent(canvas, id, System.currentTimeMillis(), mods, x, y, 1, false, button));
		try { Thread.sleep(150); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/** A press and three drags down by 10 pixels each; the first drag only clears the reset. */
	static void drag(int mods, int button) {
		mouse(MouseEvent.MOUSE_PRESSED, mods, button, 100, 100);
		// Drags at y 110, 120 and 130.
		for (int y = 110; y <= 130; y += 10)
			mouse(MouseEvent.MOUSE_DRAGGED, mods, 0, 100, y);
		mouse(MouseEvent.MOUSE_RELEASED, mods, button, 100, 130);
	}

	/** Waits for the callbacks of one drag, checks their type and reads the group's translation. */
	static Vector3d translation(TransformGroup tg, int type) throws Exception {
		// Waits up to ten seconds for the first callback, then requires every further one to carry
		// the same type.
		assertEquals(Integer.valueOf(type), calls.poll(10, TimeUnit.SECONDS));
		for (Integer call : calls)
			assertEquals(type, call.intValue());
		// Cleared so the next drag starts with an empty queue.
		calls.clear();
		Transform3D t = new Transform3D();
		tg.getTransform(t);
		Vector3d v = new Vector3d();
		t.get(v);
		return v;
	}

	/** Runs the action and waits for text to be printed after it. */
	static void printsAfter(Runnable action, String text) throws Exception {
		// Only text printed after this point counts.
		int from = out.size();
		action.run();
		for (int i = 0; i < 100 && out.toString().indexOf(text, from) < 0; i++)
			Thread.sleep(100);
		assertTrue(out.toString(), out.toString().indexOf(text, from) >= 0);
	}

	@Test
	public void rightDragsMoveTheGroups() throws Exception {
		// as AWT sends a real right drag: the button's mask, no Meta key
		int meta = InputEvent.BUTTON3_DOWN_MASK;
		drag(meta, MouseEvent.BUTTON3);
		// plain drag moves tg2 by dy * y_factor * .1 per event
		Vector3d v = translation(moved, mouseBehaviorCallback.TRANSLATE);
		// Two counted drags of 10 pixels at y factor 0.5: 2 × 10 × 0.5 × 0.1 = 1.0.
		assertEquals(1.0, v.y, 1e-6);
		Point3f p = new Point3f();
		light.getPosition(p);
		assertEquals(1.0, p.y, 1e-6);
		drag(meta | InputEvent.SHIFT_DOWN_MASK, MouseEvent.BUTTON3);
		// Each shift or control drag moves shifted by -7.5, so the second brings it to -15.
		assertEquals(-7.5, translation(shifted, mouseBehaviorCallback.TRANSLATE).y, 1e-6);
		drag(meta | InputEvent.CTRL_DOWN_MASK, MouseEvent.BUTTON3);
		assertEquals(-15.0, translation(shifted, mouseBehaviorCallback.TRANSLATE).y, 1e-6);
	}

	@Test
	public void middleDragsZoom() throws Exception {
		drag(InputEvent.BUTTON2_DOWN_MASK, MouseEvent.BUTTON2);
		// Downward middle drags move the zoomed group to z 0.8.
		assertEquals(0.8, translation(zoomed, mouseBehaviorCallback.ZOOM).z, 1e-6);
	}

	@Test
	public void pressOverTheShapePrintsThePick() throws Exception {
		// the pick of the nearest face: the front of the outer cube, 2.414 - 0.6 from the eye
		printsAfter(() -> mouse(MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1,
				canvas.getWidth() / 2, canvas.getHeight() / 2), "dist:1.81");
	}

	@Test
	public void separatingShapesReportsExit() throws Exception {
		Transform3D away = new Transform3D();
		// At x -3 the touching cube spans -3.4 to -2.6 and no longer overlaps the picked one.
		away.setTranslation(new Vector3d(-3, 0, 0));
		printsAfter(() -> mover.setTransform(away), "Exit");
	}

	@Test
	public void snapshotWritesTheScene() throws Exception {
		OffScreenCanvas3D off = new OffScreenCanvas3D(SimpleUniverse.getPreferredConfiguration(), true);
		Screen3D on = canvas.getScreen3D();
		// An off-screen screen renders only after its size and physical width and height are set.
		off.getScreen3D().setSize(on.getSize());
		off.getScreen3D().setPhysicalScreenWidth(on.getPhysicalScreenWidth());
		off.getScreen3D().setPhysicalScreenHeight(on.getPhysicalScreenHeight());
		universe.getViewer().getView().addCanvas3D(off);
		new File("target").mkdirs();
		// Written as snap.jpg, as read below.
		off.snapImageFile("target/snap", 120, 90);
		BufferedImage image = ImageIO.read(new File("target/snap.jpg"));
		assertEquals(120, image.getWidth());
		assertEquals(90, image.getHeight());
		// The centre shows the cubes and the corner the background, so the two pixels differ.
		assertNotEquals(image.getRGB(0, 0), image.getRGB(60, 45));
		// Removed so the view no longer renders into it.
		universe.getViewer().getView().removeCanvas3D(off);
	}
}
