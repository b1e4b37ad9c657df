/*
 * Builds the scene parts on their own and checks their child layout: CoordSys axes and labels,
 * Arrow placement for several directions, the outline SliceGroup keeps, and the two start-up
 * scenes, one with and one without its texture file. The helpers read the transform of a
 * TransformGroup and the string of the Text3D it holds.
 */
package velleVik;

import static org.junit.Assert.*;

import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import javax.media.j3d.Appearance;
import javax.media.j3d.Link;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.OrientedShape3D;
import javax.media.j3d.Switch;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

import org.junit.Test;

/** Axes, arrows, slices and the two start-up scenes. */
public class ScenePartsTest {

	static Transform3D transform(Object group) {
		Transform3D t = new Transform3D();
		((TransformGroup) group).getTransform(t);
		return t;
	}

	static String text(Object group) {
		// Each label group holds an OrientedShape3D whose geometry is a Text3D.
		Text3D text = (Text3D) ((OrientedShape3D) ((TransformGroup) group).getChild(0)).getGeometry();
		return text.getString();
	}

	@Test
	public void coordSysHasThreeAxesWithTicksAndSixLabels() {
		CoordSys axes = new CoordSys(6f);
		assertEquals(Switch.CHILD_ALL, axes.getWhichChild());
		// the Y axis: stroke, two arrowheads and ticks at -3..3 but 0
		assertEquals(9, ((Link) axes.getChild(0)).getSharedGroup().numChildren());
		Set<String> labels = new HashSet<>();
		// Children 3 to 8 are the six labels.
		for (int i = 3; i < 9; i++) {
			labels.add(text(axes.getChild(i)));
		}
		assertEquals(Set.of("+X", "-X", "+Y", "-Y", "+Z", "-Z"), labels);
		Vector3d plusX = new Vector3d();
		transform(axes.getChild(3)).get(plusX);
		// The +X label stands at 3.3, past the end tick at 3.
		assertTrue(plusX.epsilonEquals(new Vector3d(3.3, 0, 0), 1e-6));
	}

	@Test
	public void arrowStandsOnItsPointAlongItsDirection() {
		Vector3d base = new Vector3d(1, 2, 3);
		Arrow arrow = new Arrow(base, new Vector3d(1, 0, 0), "x");
		// The arrow is built along +Y from the origin, so (0, 1, 0) is its tip before the
		// transform.
		Point3d foot = new Point3d(), tip = new Point3d(0, 1, 0);
		transform(arrow.getChild(0)).transform(foot);
		transform(arrow.getChild(0)).transform(tip);
		assertTrue(foot.epsilonEquals(new Point3d(1, 2, 3), 1e-9));
		// The tip lies one unit from the base along (1, 0, 0).
		assertTrue(tip.epsilonEquals(new Point3d(2, 2, 3), 1e-9));

		arrow.setPosition(base, new Vector3d(1, 0, 0), "y");
		tip.set(0, 1, 0);
		transform(arrow.getChild(0)).transform(tip);
		// With label "y" the same direction puts the tip at (0, 2, 3), one unit toward -X.
		assertTrue(tip.toString(), tip.epsilonEquals(new Point3d(0, 2, 3), 1e-9));

		// straight down, where the turning axis is zero
		arrow.setPosition(base, new Vector3d(0, -1, 0), "x");
		tip.set(0, 1, 0);
		transform(arrow.getChild(0)).transform(tip);
		// The tip lands one unit below the base along (0, -1, 0).
		assertTrue(tip.toString(), tip.epsilonEquals(new Point3d(1, 1, 3), 1e-9));

		// showArrow again rebuilds the one arrow
		arrow.showArrow(base, new Vector3d(1, 0, 0), "x");
		assertEquals(1, arrow.numChildren());
		// The arrow group holds two children, the first being the shaft.
		assertEquals(2, ((TransformGroup) arrow.getChild(0)).numChildren());

		Appearance red = new Appearance();
		arrow.setAppearance(red);
		TransformGroup shaft = (TransformGroup) ((TransformGroup) arrow.getChild(0)).getChild(0);
		// setAppearance reaches the shaft cylinder's body.
		assertSame(red, ((Cylinder) shaft.getChild(0)).getAppearance(Cylinder.BODY));
	}

	@Test
	public void sliceIsAClosedOutlineAndNewSectionReplacesTheLast() {
		Point3f[] square = {new Point3f(0, 0, 0), new Point3f(1, 0, 0), new Point3f(1, 1, 0), new Point3f(0, 1, 0)};
		// on an empty group the first newSection only adds
		SliceGroup group = new SliceGroup(square);
		assertEquals(1, group.numChildren());
		Point3f[] triangle = {new Point3f(0, 0, 1), new Point3f(2, 0, 1), new Point3f(0, 2, 1)};
		group.newSection(triangle);
		// The second section replaced the first, so there is still one child.
		assertEquals(1, group.numChildren());
		Slice slice = (Slice) group.getChild(0);
		LineStripArray outline = (LineStripArray) slice.getGeometry(slice.numGeometries() - 1);
		// Four vertices for three points: the outline is closed by repeating the first point at
		// index 3.
		assertEquals(4, outline.getVertexCount());
		Point3f last = new Point3f();
		outline.getCoordinate(3, last);
		assertEquals(triangle[0], last);
	}

	@Test
	public void startUp1HasConeCubeAndTexturedSphere() throws Exception {
		StartUp1 scene = new StartUp1(new JFrame(), new Appearance());
		// Three children, the first holding the textured sphere.
		assertEquals(3, scene.numChildren());
		Sphere sphere = (Sphere) ((TransformGroup) scene.getChild(0)).getChild(0);
		assertNotNull(sphere.getAppearance().getTexture());

		// started where earth.jpg is absent, the scene is still built, untextured
		Path earth = Paths.get("earth.jpg"), away = Paths.get("target/earth.jpg.away");
		// Moved out of the working directory; finally moves it back even if the check fails.
		Files.move(earth, away);
		try {
			assertEquals(3, new StartUp1(new JFrame(), new Appearance()).numChildren());
		} finally {
			Files.move(away, earth);
		}
	}

	@Test
	public void startUp2ShowsExampleLabFacingTheViewer() {
		// Built with a null second argument.
		StartUp2 scene = new StartUp2(new JFrame(), null);
		assertEquals(Switch.CHILD_ALL, scene.getWhichChild());
		assertEquals("Example Lab", text(scene.getChild(0)));
		OrientedShape3D label = (OrientedShape3D) ((TransformGroup) scene.getChild(0)).getChild(0);
		// ROTATE_ABOUT_AXIS turns the label about one axis to face the viewer.
		assertEquals(OrientedShape3D.ROTATE_ABOUT_AXIS, label.getAlignmentMode());
		// The label's group scales it to 0.2.
		assertEquals(0.2, transform(scene.getChild(0)).getScale(), 1e-9);
	}
}
