/*
 * Loads small VTK fixtures from files, the classpath and a stream that gives one byte per read,
 * then checks the geometry built, the warnings printed for rejected input, and the raw and
 * normalised ranges with their boxes. Normalising maps each point p to (p − centre) / scale, which
 * the range checks trace with numbers. Printed text is captured by swapping both standard streams.
 */
package weldeRen;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.IndexedLineStripArray;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Switch;
import javax.vecmath.Point3f;

import org.junit.Test;

import velleVik.ShapeBox;
import velleVik.StdShapeBox;

/** Loading, normalising, ranges and boxes. box.vtk spans x 0..4, y 0..2, z 0..1. */
public class VTKLoaderTest {
	static final String BOX = "src/test/resources/box.vtk";

	/** What the action prints to standard output and standard error. */
	static String printed(Runnable action) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Output and errors go to one buffer, so a message is found whichever stream printed it.
		System.setOut(new PrintStream(bytes, true));
		System.setErr(new PrintStream(bytes, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString();
	}

	/** A new Shape3D holds one null geometry, so what was added stands last. */
	static GeometryArray geometry(Shape3D shape) {
		return (GeometryArray) shape.getGeometry(shape.numGeometries() - 1);
	}

	/** The first (xmax, ymax, zmax) and the opposite (xmin, ymin, zmin) corner of a WireCube. */
	static float[] corners(Shape3D cube) {
		LineArray lines = (LineArray) geometry(cube);
		Point3f max = new Point3f(), min = new Point3f();
		lines.getCoordinate(0, max);
		lines.getCoordinate(11, min);
		// Ordered like GetRange: min x, max x, min y, max y, min z, max z.
		return new float[] {min.x, max.x, min.y, max.y, min.z, max.z};
	}

	@Test
	public void loadsPolygonsAsTrianglesWithNormalsAndLinesAsStrips() throws Exception {
		GeometryArray triangles = geometry(new VTKLoader(BOX).getShape3D());
		// 36 vertices are 12 triangles of three.
		assertEquals(36, triangles.getVertexCount());
		// The triangle geometry carries normals.
		assertTrue((triangles.getVertexFormat() & GeometryArray.NORMALS) != 0);

		VTKLoader byUrl = new VTKLoader(getClass().getResource("/box.vtk"));
		assertEquals(36, byUrl.getGeometryArray().getVertexCount());
		// The trickling stream gives the same count, so the loader does not depend on available()
		// or on full reads.
		assertEquals(36, geometry(new VTKLoader(trickled(Files.readString(Paths.get(BOX)))).getShape3D()).getVertexCount());

		IndexedLineStripArray strips = (IndexedLineStripArray)
				geometry(new VTKLoader("src/test/resources/lines.vtk").getShape3D());
		int[] counts = new int[2];
		strips.getStripIndexCounts(counts);
		// Two strips, of three and of two points.
		assertArrayEquals(new int[] {3, 2}, counts);
		// Index 4, the second point of the second strip, refers to point 3.
		assertEquals(3, strips.getCoordinateIndex(4));
	}

	/**
	 * A URL ending in .vtk whose stream hands the text over one byte at a time and never has any
	 * ready in advance, as a slow remote source does.
	 */
	static URL trickled(String text) throws Exception {
		// The handler serves the made-up trickle: protocol; the path ends in .vtk, as the loader
		// requires of its source.
		return new URL(null, "trickle:/model.vtk", new URLStreamHandler() {
			protected URLConnection openConnection(URL u) {
				return new URLConnection(u) {
					public void connect() {}

					public InputStream getInputStream() {
						return new ByteArrayInputStream(text.getBytes()) {
							public synchronized int read(byte[] b, int off, int len) {
								// At most one byte per call.
								return super.read(b, off, Math.min(len, 1));
							}

							public synchronized int available() {
								// Nothing is ever reported ready ahead.
								return 0;
							}
						};
					}
				};
			}
		});
	}

	/** Loading prints what was said and the warning, and gives a shape with no geometry. */
	static void loadsNothing(Callable<VTKLoader> load, String said) {
		// Array so the lambda can pass the shape out.
		Shape3D[] shape = new Shape3D[1];
		String printed = printed(() -> {
			try {
				shape[0] = load.call().getShape3D();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(printed, printed.contains(said));
		assertTrue(printed, printed.contains("Warning: no shape data has been loaded!"));
		// Only the initial null geometry is there.
		assertNull(geometry(shape[0]));
	}

	@Test
	public void aPathThatIsNotVtkLoadsNothing() {
		// A path not ending in .vtk is rejected; only the general warning is expected.
		loadsNothing(() -> new VTKLoader("src/test/resources/box.obj"), "Warning: no shape data has been loaded!");
	}

	@Test
	public void aPolygonIndexPastThePointsIsReportedAndNothingIsKept() {
		// The file's polygon refers to point 9, past the points given.
		loadsNothing(() -> new VTKLoader("src/test/resources/badindex.vtk"), "Invalid VTK point index: 9");
	}

	@Test
	public void aFileWithoutTheVtkHeaderLoadsNothing() {
		loadsNothing(() -> new VTKLoader(trickled("solid cube\n")), "This is not a VTK");
		// An empty stream has no header either.
		loadsNothing(() -> new VTKLoader(trickled("")), "This is not a VTK");
	}

	@Test
	public void polygonsStayWhenTheFileAlsoHasLines() throws Exception {
		// A LINES section appended after the polygons.
		VTKLoader ld = new VTKLoader(trickled(Files.readString(Paths.get(BOX)) + "LINES 1 3\n2 0 6\n"));
		for (Shape3D shape : new Shape3D[] {ld.getShape3D(), ld.getStdShape3D(), ld.getStdShape3D(new Point3f(), 1f)}) {
			assertEquals(36, geometry(shape).getVertexCount());
			// Each getter keeps the 36 polygon vertices and allows the appearance to be replaced.
			assertTrue(shape.getCapability(Shape3D.ALLOW_APPEARANCE_WRITE));
		}
	}

	@Test
	public void normalisesAroundTheCentreByTheLargestExtent() {
		VTKLoader ld = new VTKLoader(BOX);
		ld.getStdShape3D();
		// With centre (2, 1, 0.5) and scale 4, x 0..4 maps to (0 − 2) / 4 = -0.5 and (4 − 2) / 4 =
		// 0.5, y to ±0.25 and z to ±0.125.
		assertArrayEquals(new float[] {-.5f, .5f, -.25f, .25f, -.125f, .125f}, ld.GetStdRange(), 1e-6f);
		assertEquals(-.125f, ld.zGetStdMin(), 1e-6f);
		assertEquals(-.5f, ld.GetStdMin(), 1e-6f);
		// The box from the loader and a StdShapeBox both span the normalised range.
		assertArrayEquals(ld.GetStdRange(), corners(ld.GetStdShapeBox()), 1e-6f);
		assertArrayEquals(ld.GetStdRange(), corners((Shape3D) new StdShapeBox(ld).getChild(0)), 1e-6f);

		ld.getStdShape3D(new Point3f(0, 0, 0), 2f);
		// Centre 0 and scale 2: x 0..4 becomes 0..2, y 0..1, z 0..0.5, so the largest is 2.
		assertArrayEquals(new float[] {0, 2, 0, 1, 0, .5f}, ld.GetStdRange(), 1e-6f);
		assertEquals(2f, ld.GetStdMax(), 1e-6f);
		Switch sw = ld.getStdShapeSw(new Point3f(4, 2, 1), 4f);
		assertEquals(Switch.CHILD_ALL, sw.getWhichChild());
		assertTrue(sw.getChild(0) instanceof Shape3D);
		// Centre (4, 2, 1) and scale 4: x becomes (0 − 4) / 4 = -1 up to 0, y -0.5 up to 0, z
		// -0.25 up to 0.
		assertArrayEquals(new float[] {-1, 0, -.5f, 0, -.25f, 0}, ld.GetStdRange(), 1e-6f);
	}

	@Test
	public void rangesAndPaddedBoxFollowTheData() {
		VTKLoader ld = new VTKLoader(BOX);
		assertArrayEquals(new float[] {0, 4, 0, 2, 0, 1}, ld.GetRange(), 0f);
		assertEquals(0f, ld.GetMin(), 0f);
		assertEquals(4f, ld.GetMax(), 0f);
		// The scale is the largest extent, x's 4.
		assertEquals(4f, ld.GetScale(), 0f);
		// The centre is the middle of each range.
		assertEquals(new Point3f(2, 1, .5f), ld.GetCentre());
		// Padded by a tenth of each extent: 0.4 in x, 0.2 in y, 0.1 in z.
		float[] padded = {-.4f, 4.4f, -.2f, 2.2f, -.1f, 1.1f};
		assertArrayEquals(padded, corners(ld.GetShapeBox()), 1e-6f);
		// ShapeBox builds the same padded box from the loader.
		assertArrayEquals(padded, corners((Shape3D) new ShapeBox(ld).getChild(0)), 1e-6f);
	}
}
