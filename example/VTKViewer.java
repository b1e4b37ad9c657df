/*
 * Loads a VTK file, normalises it and shows it tilted inside its bounding box with a coordinate
 * cross, lit by ambient and directional light. The model, box and axes share one TransformGroup
 * that both mouse behaviors write to, so a drag moves all three together while the picker tests
 * only the model. A second argument also renders the view off screen to an image and exits.
 */
import com.sun.j3d.utils.universe.SimpleUniverse;

import elteTor.OffScreenCanvas3D;
import jalsaDex.mouseTranslate;
import jalsaDex.mouseZoom;
import jalsaDex.pointPicker;
import velleVik.CoordSys;
import velleVik.StdShapeBox;
import weldeRen.VTKLoader;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Material;
import javax.media.j3d.Screen3D;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * Shows a legacy VTK POLYDATA file in its box with axes, moved by the mouse (right drag moves,
 * middle drag zooms, a press prints the pick).
 * Arguments: [file.vtk [NAME]]; with NAME the scene is written to NAME.jpg and the program exits.
 */
public class VTKViewer {
	public static void main(String[] args) {
		// Without arguments the sample file beside this example is shown.
		String path = args.length > 0 ? args[0] : "example/sample.vtk";
		JFrame frame = new JFrame("VTK viewer: " + path);
		Canvas3D canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		frame.add(canvas);
		frame.setSize(512, 512);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SimpleUniverse universe = new SimpleUniverse(canvas);
		universe.getViewingPlatform().setNominalViewingTransform();

		VTKLoader loader = new VTKLoader(path);
		Shape3D model = loader.getStdShape3D();
		Appearance app = new Appearance();
		// Java 3D lights a shape only when its Appearance has a Material; without one the lights
		// below would have no effect.
		app.setMaterial(new Material());
		model.setAppearance(app);

		BranchGroup root = new BranchGroup();
		Transform3D turn = new Transform3D();
		turn.rotX(-0.9);
		Transform3D spin = new Transform3D();
		spin.rotZ(0.5);
		// turn becomes rotX(-0.9)·rotZ(0.5), so each point is spun 0.5 rad about Z first and then
		// tilted -0.9 rad about X; setScale(0.75) then shrinks it to three quarters and keeps the
		// rotation.
		turn.mul(spin);
		turn.setScale(0.75);
		TransformGroup tg = new TransformGroup(turn);
		// Both capabilities must be set before addBranchGraph makes the graph live, since the
		// mouse behaviors read and rewrite this transform afterwards.
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		tg.addChild(model);
		tg.addChild(new StdShapeBox(loader));
		tg.addChild(new CoordSys(2f));
		root.addChild(tg);

		// A light reaches only shapes inside its influencing bounds, so this sphere of radius 100
		// around the origin must enclose the scaled model.
		BoundingSphere bounds = new BoundingSphere(new Point3d(), 100);
		AmbientLight ambient = new AmbientLight();
		ambient.setInfluencingBounds(bounds);
		root.addChild(ambient);
		DirectionalLight light = new DirectionalLight();
		light.setDirection(new Vector3f(-1f, -1f, -1f));
		light.setInfluencingBounds(bounds);
		root.addChild(light);

		root.addChild(new mouseTranslate(tg));
		root.addChild(new mouseZoom(tg));
		root.addChild(new pointPicker(canvas, root, model));
		universe.addBranchGraph(root);
		frame.setVisible(true);

		if (args.length > 1) {
			OffScreenCanvas3D offScreen = new OffScreenCanvas3D(SimpleUniverse.getPreferredConfiguration(), true);
			Screen3D onScreen = canvas.getScreen3D();
			// An off-screen Screen3D needs its size and physical width and height set before it
			// renders; copying them from the on-screen one gives the same projection.
			offScreen.getScreen3D().setSize(onScreen.getSize());
			offScreen.getScreen3D().setPhysicalScreenWidth(onScreen.getPhysicalScreenWidth());
			offScreen.getScreen3D().setPhysicalScreenHeight(onScreen.getPhysicalScreenHeight());
			universe.getViewer().getView().addCanvas3D(offScreen);
			// The image takes the on-screen canvas's size at this moment.
			offScreen.snapImageFile(args[1], canvas.getWidth(), canvas.getHeight());
			System.exit(0);
		}
	}
}
