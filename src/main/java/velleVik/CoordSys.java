/*
 * Builds a labelled 3D axis triad. One axis is modelled once along Y in a SharedGroup: a thin
 * cylinder of the given length centred on the origin, a cone at each end and tick discs at
 * whole-number positions. Three Links reuse it: unrotated for Y, turned 90° about Z for X and 90°
 * about X for Z. Six billboarded text labels sit just past the axis ends. tmpTrans and tmpVector
 * are scratch objects reused step after step, so each step fully resets them before use. All
 * children start visible, and the switch bits let callers hide them later.
 */
package velleVik;

import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;

import java.awt.Font;

import javax.media.j3d.Appearance;
import javax.media.j3d.Font3D;
import javax.media.j3d.Link;
import javax.media.j3d.Material;
import javax.media.j3d.OrientedShape3D;
import javax.media.j3d.SharedGroup;
import javax.media.j3d.Switch;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Adds line segments to a scene graph, representing the three principal
 * axes: +X, -X, +Y, -Y, +Z, and -Z.  The axes are subdivided to help the
 * human eye locate objects, and text labels are attached to the axes.
 */

public class CoordSys extends Switch {

    private Transform3D tmpTrans = new Transform3D();
    private Vector3f    tmpVector = new Vector3f();
    private AxisAngle4f tmpAxisAngle = new AxisAngle4f();

    private Color3f          black = new Color3f(0.0f, 0.0f, 0.0f);
    private Color3f           grey = new Color3f(0.3f, 0.3f, 0.3f);
    private Color3f          white = new Color3f(1.0f, 1.0f, 1.0f);
    private Point3f           origin = new Point3f();
    private Vector3f          yAxis = new Vector3f(0.0f, 1.0f, 0.0f);

    public CoordSys(float length) {

	super(Switch.CHILD_ALL);

        // Every size scales with length; for length 10 the stroke radius is 0.02, the arrowheads
        // have radius 0.08 and height 0.2, the ticks radius 0.08 and height 0.04, and the label
        // gap is 0.5.
        float txtScale = length/20f;
        float strokeThickness = length/500f;
	float arrowheadRadius = length/125f;
	float arrowheadHeight = length/50f;
	float subdivisionThickness = length/125f;
	float subdivisionHeight = length/250f;

	this.setCapability(Switch.ALLOW_SWITCH_READ);
	this.setCapability(Switch.ALLOW_SWITCH_WRITE);

	Material mat = new Material(white, black, white, white, 64.0f);
        Appearance app = new Appearance();
        app.setMaterial(mat);

	SharedGroup axisSG = new SharedGroup();

	Cylinder cyl = new Cylinder(strokeThickness, length, app);
        axisSG.addChild(cyl);

	Cone coneArrowhead = new Cone(arrowheadRadius, arrowheadHeight, app);
	SharedGroup arrowheadSG = new SharedGroup();
	arrowheadSG.addChild(coneArrowhead);

	// +Y axis arrowhead
	tmpVector.set(0.0f, length/2f+arrowheadHeight/2f, 0.0f);
	tmpTrans.set(tmpVector);
	TransformGroup myTG = new TransformGroup();
	myTG.setTransform(tmpTrans);
  	myTG.addChild(new Link(arrowheadSG));
  	axisSG.addChild(myTG);

	// -Y axis arrowhead
	tmpAxisAngle.set(0.0f, 0.0f, 1.0f, (float)Math.toRadians(180.0));
	// Rotating 180° about Z flips the cone to point down; setTranslation then sets the offset but
	// keeps that rotation.
	tmpTrans.set(tmpAxisAngle);
	tmpVector.set(0.0f, -length/2f-arrowheadHeight/2f, 0.0f);
	tmpTrans.setTranslation(tmpVector);
	myTG = new TransformGroup();
	myTG.setTransform(tmpTrans);
  	myTG.addChild(new Link(arrowheadSG));
  	axisSG.addChild(myTG);

	// axis subdivisions
	Cylinder cylSubdivision = new Cylinder(subdivisionThickness, subdivisionHeight, app);
	SharedGroup subdivisionSG = new SharedGroup();
	subdivisionSG.addChild(cylSubdivision);
	TransformGroup subdivisionTG;

	// One tick per whole unit, skipping the origin: length 10 gives k = -5 to 5 without 0, ten
	// ticks, with ±5 on the axis ends; a length under 2 gives none.
	int subDivIdx = (int)(length/2f);
	for (int k = -subDivIdx; k <= subDivIdx; k++) {
	    if (k!= 0) {
		subdivisionTG = new TransformGroup();
		tmpVector.set(0.0f, k, 0.0f);
		// set(Vector3f) resets the matrix to a pure translation, clearing the 180° rotation left
		// from the -Y arrowhead.
		tmpTrans.set(tmpVector);
		subdivisionTG.setTransform(tmpTrans);
		subdivisionTG.addChild(new Link(subdivisionSG));
		axisSG.addChild(subdivisionTG);
	    }
        }
	
	// set up the Y axis
	addChild(new Link(axisSG));

	// set up the X axis
	TransformGroup tmpTG = new TransformGroup();
	// The axis has arrowheads and ticks at both ends, so which end of X the model's +Y end lands
	// on makes no visible difference.
	tmpAxisAngle.set(0.0f, 0.0f, 1.0f, (float)Math.toRadians(90.0));
	tmpTrans.set(tmpAxisAngle);
	tmpTG.setTransform(tmpTrans);
	tmpTG.addChild(new Link(axisSG)); 
	addChild(tmpTG);

	// set up the Z axis
	tmpTG = new TransformGroup();
	tmpAxisAngle.set(1.0f, 0.0f, 0.0f, (float)Math.toRadians(90.0));
	tmpTrans.set(tmpAxisAngle);
	tmpTG.setTransform(tmpTrans);
	tmpTG.addChild(new Link(axisSG));
	addChild(tmpTG);

	Font3D         f3d = new Font3D(new Font("Default", Font.PLAIN, 1), null);
	Text3D         txt;
	OrientedShape3D orientShape3D;

        // Set-up the text for the +X axis
        txt = new Text3D(f3d, "+X", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        // ROTATE_ABOUT_POINT turns each label to face the viewer, pivoting on its local origin,
        // which ALIGN_CENTER places at the text's horizontal middle.
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(length/2f+txtScale, 0f, 0f);
	// set(scale, vector) gives a uniform 0.15 scale with a translation and no rotation; the label
	// sits txtScale beyond the axis end, e.g. x = 5.5 for length 10.
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

        // set-up the text for the -X axis
	txt = new Text3D(f3d, "-X", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(-length/2f-txtScale, 0f, 0f);
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

        // Set-up the text for the +Y axis
        txt = new Text3D(f3d, "+Y", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(0f, length/2f+txtScale, 0f);
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

        // Set-up the text for the -Y axis
        txt = new Text3D(f3d, "-Y", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(0f, -length/2f-txtScale, 0f);
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

	// Set-up the text for the +Z axis
        txt = new Text3D(f3d, "+Z", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(0f, 0f, length/2f+txtScale);
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

        // set-up the text for the -Z axis
        txt = new Text3D(f3d, "-Z", origin, Text3D.ALIGN_CENTER, Text3D.PATH_RIGHT);
        orientShape3D = new OrientedShape3D(txt, app, OrientedShape3D.ROTATE_ABOUT_POINT, origin);
        tmpTG = new TransformGroup();
	tmpVector.set(0f, 0f, -length/2f-txtScale);
	tmpTrans.set(0.15f, tmpVector);
        tmpTG.setTransform(tmpTrans);
        tmpTG.addChild(orientShape3D);
        addChild(tmpTG);

    } // constructor CoordSys

}
