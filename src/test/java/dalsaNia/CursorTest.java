/*
 * Checks that gf3dCursor keeps two children, a sphere marker and a coordinate cross, each under
 * its own TransformGroup, and that MoveTo moves both rather than adding new ones. The Switch mode
 * is checked for each hide flag and for erase.
 */
package dalsaNia;

import static org.junit.Assert.*;

import com.sun.j3d.utils.geometry.Sphere;

import elteTor.gfColor3f;

import java.util.BitSet;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineArray;
import javax.media.j3d.Switch;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import org.junit.Test;

/** The 3D cursor. */
public class CursorTest {

	@Test
	public void cursorMarksThePositionAndHidesTheCrossOrAll() {
		Vector3f at = new Vector3f(1, 2, 3);
		gf3dCursor cursor = new gf3dCursor();
		cursor.MoveTo(at);
		assertEquals(Switch.CHILD_ALL, cursor.getWhichChild());

		TransformGroup marker = (TransformGroup) cursor.getChild(0);
		assertTrue(marker.getChild(0) instanceof Sphere);
		Transform3D t = new Transform3D();
		marker.getTransform(t);
		Vector3f moved = new Vector3f();
		t.get(moved);
		assertEquals(at, moved);

		TransformGroup crossGroup = (TransformGroup) cursor.getChild(1);
		Cur3DCood cross = (Cur3DCood) crossGroup.getChild(0);
		// Shape3D starts with a null geometry, so the cross's lines are the last one.
		LineArray lines = (LineArray) cross.getGeometry(cross.numGeometries() - 1);
		Point3f yEnd = new Point3f();
		// Vertices 2 and 3 form the second line, the Y arm; its end at local (0, 1000, 0) shifted
		// by (1, 2, 3) gives (1, 1002, 3).
		lines.getCoordinate(3, yEnd);
		crossGroup.getTransform(t);
		t.transform(yEnd);
		assertEquals(new Point3f(1, 1002, 3), yEnd);
		Color3f colour = new Color3f();
		lines.getColor(3, colour);
		assertEquals(gfColor3f.orange, colour);

		cursor.hideCood(true);
		// Hiding the cross leaves only child 0, the marker, shown.
		assertEquals(0, cursor.getWhichChild());
		cursor.hideAll(true);
		assertEquals(Switch.CHILD_NONE, cursor.getWhichChild());
		cursor.hideAll(false);
		assertEquals(Switch.CHILD_ALL, cursor.getWhichChild());

		// a second MoveTo moves the one marker and cross, also once compiled
		Vector3f to = new Vector3f(4, 5, 6);
		cursor.MoveTo(to);
		// Still two children: MoveTo rewrites the existing transforms.
		assertEquals(2, cursor.numChildren());
		marker.getTransform(t);
		t.get(moved);
		assertEquals(to, moved);
		crossGroup.getTransform(t);
		t.get(moved);
		assertEquals(to, moved);
		BranchGroup scene = new BranchGroup();
		scene.addChild(cursor);
		scene.compile();
		// Must not throw after compile, so the groups keep their transform write capability.
		cursor.MoveTo(new Vector3f(7, 8, 9));

		cursor.setErase(true);
		assertEquals(Switch.CHILD_MASK, cursor.getWhichChild());
		// Erasing selects CHILD_MASK with an empty mask, so nothing is drawn.
		assertEquals(new BitSet(), cursor.getChildMask());
	}
}
