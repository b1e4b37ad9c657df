/*
 * Reads an ASCII VTK polydata file from a path or URL into point, polygon, line and texture
 * arrays, then builds Java 3D shapes from them. Each loading constructor calls getVTKModel, which
 * streams the file once, routes each section header through getFormat to a parsing branch, and, if
 * points were read, computes the bounding box and sets dready. The shape getters check dready,
 * then either triangulate polygons and generate normals or, when there are no polygons, build
 * indexed line strips. The standardized getters first shift and divide the points into stdPoints
 * and record their range. The std range accessors and GetStdShapeBox return zeros until one of
 * those standardized getters has run.
 */
package weldeRen;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;
import com.sun.j3d.utils.geometry.Triangulator;

import velleVik.ShapeBox;
import velleVik.WireCube;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.IndexedLineStripArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Switch;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.TexCoord2f;
import javax.vecmath.TexCoord3f;

public class VTKLoader{
	/*
	 * VTK file line description. example++
	 # vtk DataFile Version 3.0
	 sphere with PolyData
	 ASCII
	 optional key = data
	 POINTS 482 float
	 -0.70375 0.0508572 0
	 ...
	 -0.7741 0.110991 0.00584952
	 POLYGONS 960 2880
	 3 1 96 95
	 3 1 97 96
	 ...
	 3 418 385 417
	 POINT_DATA 482
	 SCALARS asthma float 1
	 LOOKUP_TABLE default
	 1.2 0 0 0 0 0 0.3 0 0 0 0 0 0.7 0 0.7 0.3
	 end of example -----------*/
	private URL url=null;
	/**
	 * File path, kept only when the path constructor accepted the extension; it is cleared again
	 * if the URL cannot be formed.
	 */
	private String pathbase="";
	/**
	 * Text after the last dot; reset to empty when it is not "vtk" in any letter case, and nothing
	 * is then loaded.
	 */
	private String filetype="";
	//
	private String proTitle="";
	/**
	 * Points holds nPoints entries. Polygons is a flat list of point indices and PolygonSides
	 * gives how many belong to each polygon, so the sides add up to Polygons.length; "3 1 96 95"
	 * and "3 1 97 96" give sides {3,3} and indices {1,96,95,1,97,96}.
	 */
	private Point3f[] Points = null;
	private int nPoints=0;
	private int[] Polygons = null;
	private int numPolygons=0;//equal PolygonSides.length
	private int[] PolygonSides = null;
	/**
	 * Same flat layout as Polygons: LineGroup holds the index count of each strip, and their sum
	 * equals Lines.length.
	 */
	private int[] Lines=null;
	private int[] LineGroup=null;
	private int numLines=0;
	private int[] Vertices=null;
	private int[] VerticesGroup=null;
	private int numVertices=0;
	private int[] TriStrips=null;
	private int[] TriStripsGroup=null;
	private int numTriStrips=0;
	/**
	 * Filled by a TEXTURE_COORDINATES section of dimension 2 or 3 respectively, with one entry per
	 * point.
	 */
	private TexCoord2f[] texCoord2=null;
	private TexCoord3f[] texCoord3=null;
	private Color3f[] faceColor=null;
	private String VTKver="";
	private String VTKfmat="";
	private String DataSet="";
	/**
	 * Each polygon build replaces this, so getGeometryArray returns the triangulated, possibly
	 * standardized geometry of the last polygon build rather than the raw points.
	 */
	private GeometryInfo gi=null;
	//
	private float xMin=0.0f;
	private float xMax=0.0f;
	private float yMin=0.0f;
	private float yMax=0.0f;
	private float zMin=0.0f;
	private float zMax=0.0f;
	/**
	 * Loop counters kept as fields; the parser and both range methods overwrite them.
	 */
	private int i=0;
	private int j=0;
	/**
	 * Set only after at least one point was parsed; every shape getter checks it before touching
	 * Points.
	 */
	private boolean dready=false;
	/**
	 * Assigned from GetMax() by getStdShape3D(); the division there uses GetScale().
	 */
	private float scale=1.0f;//maxRange(x,y,z)
	/**
	 * Rebuilt by each standardized getter with the same length as Points.
	 */
	private Point3f[] stdPoints=null;
	private float xstdMin=0.0f;
	private float xstdMax=0.0f;
	private float ystdMin=0.0f;
	private float ystdMax=0.0f;
	private float zstdMin=0.0f;
	private float zstdMax=0.0f;
	//
	private final boolean debug=false;
	//
	private static final int POINTS=801;
	private static final int POLYGONS=802;
	private static final int VERTICES=803;
	private static final int LINES=804;
	private static final int TRIANGLE_STRIPS=805;
	private static final int TEXTURE_COORDINATES=806;
	private static final int POLYDATA=4;
	//*******   public  function         *********//
	public VTKLoader(){
		// Loads nothing, so dready stays false and the shape getters print a warning and return
		// empty shapes.
		System.out.println("Choose a VTK file for input!");
	}//~VTKLoader_

	public VTKLoader(String fpath){
		// For "models/sphere.vtk" this gives "vtk"; a path with no dot gives the whole trimmed
		// path, since lastIndexOf returns -1 and the substring starts at 0.
		this.filetype=fpath.substring(fpath.lastIndexOf('.')+1).trim();
		if(0==this.filetype.compareToIgnoreCase("vtk")){
			this.pathbase=fpath;
			try{
				// Both loading constructors end up reading through a URLConnection in getVTKModel.
				this.url=(new File(this.pathbase)).toURL();
				getVTKModel();
			}catch(MalformedURLException e){
				e.printStackTrace();
				this.pathbase="";
				this.filetype="";
				this.url=null;
			}//~try
		}else{
			this.filetype="";
		}//~if
	}//~VTKLoader_

	public VTKLoader(URL in) throws IOException{
		// URL.getFile includes any query string, so "a.vtk?x=1" yields "vtk?x=1" and is rejected;
		// unlike the path constructor there is no trim.
		this.filetype=in.getFile().substring(in.getFile().lastIndexOf('.')+1);
		if(0==this.filetype.compareToIgnoreCase("vtk")){
			this.url=in;
			getVTKModel();
		}else{
			this.filetype="";
		}//~if
	}//~VTKLoader_

	public Shape3D getShape3D(){
		Shape3D shape=new Shape3D();
		// These capabilities let a caller read and replace the appearance after the shape is live.
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
		if(dready){
			if(this.Polygons!=null){
				// Each polygon is one strip of PolygonSides[k] indices; the triangulator splits
				// them into triangles, and it runs before the normal generator, which works on the
				// triangulated result.
				gi=new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
				gi.setCoordinates(this.Points);
				gi.setStripCounts(this.PolygonSides);
				gi.setCoordinateIndices(this.Polygons);
				//
				Triangulator tri=new Triangulator();
				tri.triangulate(gi);
				NormalGenerator gn=new NormalGenerator();
				gn.generateNormals(gi);
				//
				shape.addGeometry(gi.getGeometryArray());
			}//~if ...
			// A Shape3D holds only one kind of geometry, so lines are taken only where there are no
			// polygons.
			if(this.Lines!=null&&this.Polygons==null){
				// Vertex count is Points.length, index count Lines.length and strip counts
				// LineGroup, so the LineGroup entries must add up to Lines.length.
				IndexedLineStripArray ias=new IndexedLineStripArray(Points.length,
						GeometryArray.COORDINATES, Lines.length,LineGroup);
				ias.setCoordinates(0,Points);
				ias.setCoordinateIndices(0, Lines);
				shape.addGeometry(ias);
			}//~lines
		}else{
			System.out.println("Warning: no shape data has been loaded!");
		}//~if ...
		return shape;
	}//~getShape3D
	//get standardize shape3D
	public Shape3D getStdShape3D(){
		Shape3D shape=new Shape3D();
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
		if(dready){
			// Centre is the box midpoint and the divisor is the longest extent: for x 0..4, y
			// 0..2, z 0..1 the centre is (2,1,0.5) and the divisor 4, so (4,2,1) becomes
			// (0.5,0.25,0.125) and the longest axis spans -0.5..0.5.
			this.stdPoints=new Point3f[Points.length];
			scale=GetMax();
			float x0=GetCentre().x;
			float y0=GetCentre().y;
			float z0=GetCentre().z;
			float scal=GetScale();
			for(int i=0;i<Points.length;i++){
				this.stdPoints[i]=new Point3f((Points[i].x-x0)/scal,
						(Points[i].y-y0)/scal, (Points[i].z-z0)/scal);
			}//~for ...

			// Records the bounds of stdPoints for the Std accessors and GetStdShapeBox.
			Cal_StdRange();
			if(this.Polygons!=null){
				gi=new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
				gi.setCoordinates(this.stdPoints);
				gi.setStripCounts(this.PolygonSides);
				gi.setCoordinateIndices(this.Polygons);
				//
				Triangulator tri=new Triangulator();
				tri.triangulate(gi);
				NormalGenerator gn=new NormalGenerator();
				gn.generateNormals(gi);
				//
				shape.addGeometry(gi.getGeometryArray());
			}//~if ...
			if(this.Lines!=null&&this.Polygons==null){
				IndexedLineStripArray ias=new IndexedLineStripArray(Points.length,
						GeometryArray.COORDINATES, Lines.length,LineGroup);
				ias.setCoordinates(0,this.stdPoints);
				ias.setCoordinateIndices(0, Lines);
				shape.addGeometry(ias);
			}//~lines
		}else{
			System.out.println("Warning: no shape data has been loaded!");
		}//~if ...
		return shape;
	}//~getStdShape3D
	//shape shifted by oshift and divided by ltd, inside a switch.
	public Switch getStdShapeSw(Point3f oshift, float ltd){
		Switch sw=new Switch();
		sw.addChild(getStdShape3D(oshift,ltd));
		sw.setWhichChild(Switch.CHILD_ALL);
		return sw;
	}//~getStdShapeSw
	//shape shifted by p0 and divided by s0.
	public Shape3D getStdShape3D(Point3f p0,float s0){
		Shape3D shape=new Shape3D();
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
		if(dready){
			float x0=p0.x;
			float y0=p0.y;
			float z0=p0.z;
			this.stdPoints=new Point3f[Points.length];
			for(int i=0;i<Points.length;i++){
				this.stdPoints[i]=new Point3f((Points[i].x-x0)/s0,
						(Points[i].y-y0)/s0, (Points[i].z-z0)/s0);
			}//~for ...
			if(this.Polygons!=null){
				gi=new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
				gi.setCoordinates(this.stdPoints);
				gi.setStripCounts(this.PolygonSides);
				gi.setCoordinateIndices(this.Polygons);
				//
				Triangulator tri=new Triangulator();
				tri.triangulate(gi);
				NormalGenerator gn=new NormalGenerator();
				gn.generateNormals(gi);
				//
				shape.addGeometry(gi.getGeometryArray());
			}//~if ...
			if(this.Lines!=null&&this.Polygons==null){
				IndexedLineStripArray ias=new IndexedLineStripArray(Points.length,
						GeometryArray.COORDINATES, Lines.length,LineGroup);
				ias.setCoordinates(0,this.stdPoints);
				ias.setCoordinateIndices(0, Lines);
				shape.addGeometry(ias);
			}//~lines
		}else{
			System.out.println("Warning: no shape data has been loaded!");
		}//~if ...
		// Only this getter attaches an Appearance, an empty one, to the shape.
		Appearance app=new Appearance();
		shape.setAppearance(app);
		// Guarded because stdPoints is only filled when data is loaded.
		if(dready)
			Cal_StdRange();
		return shape;
	}//~getStdShape3D_
	//
	public GeometryArray getGeometryArray(){
		if(dready){
			if(null==gi){
				gi=new GeometryInfo(GeometryInfo.POLYGON_ARRAY);
				gi.setCoordinates(this.Points);
				gi.setStripCounts(this.PolygonSides);
				gi.setCoordinateIndices(this.Polygons);
			}//~if ...
		}else{
			System.out.println("Warning: no shape data has been loaded!");
		}//~if
		return null==gi?null:gi.getGeometryArray();
	}//~getGeometryArray
	
	/**
	 * Each recognised section overwrites its own fields, so a repeated section replaces the
	 * earlier one.
	 */
	private void getVTKModel(){
		if(null!=this.url){
			BufferedReader Datain=null;
			try{
				URLConnection uc=this.url.openConnection();
				uc.setUseCaches(true);
				Datain=new BufferedReader(new InputStreamReader(uc.getInputStream()));
				String Line="";
				StringTokenizer Tk;
				Line=Datain.readLine();
				// The first line must start with "# vtk DataFile"; the version text is kept from
				// the word "Version" to the end of the line.
				if(null!=Line&&Line.startsWith("# vtk DataFile")){
					this.VTKver=Line.substring(Line.indexOf("Version"),Line.length());
					/*2 : title*/
					this.proTitle=Datain.readLine().trim();
					this.VTKfmat=Datain.readLine().trim();
					String dname=null;
					int ntmp=0;
					int[] tmpary=null;
					float[] ftmpary=null;
					// Reads to the end of the stream, since a slow source may have no line ready yet.
					while(null!=(Line=Datain.readLine())){
						switch(getFormat(Line)){
						case POINTS:
							// For "POINTS 482 float" the second token is the count; the type token
							// is not read.
							Tk=new StringTokenizer(Line.trim()," ");
							dname=Tk.nextToken();
							ntmp=Integer.parseInt(Tk.nextToken());
							// Three floats per point, spread over lines in any grouping; reading
							// stops after count*3 values, and checkIndex throws if a line carries
							// more values than remain.
							ftmpary=new float[checkedSize(ntmp,3)];
							i=0;
							while(i<ftmpary.length){
								Line=Datain.readLine();
								if(null==Line){
									throw new IOException("Unexpected end of VTK data");
								}
								Tk=new StringTokenizer(Line," ");
								while(Tk.hasMoreTokens()){
									checkIndex(i,ftmpary.length);
									ftmpary[i]=Float.parseFloat(Tk.nextToken().trim());
									i++;
								}//~while --strings
							}//~while --nPoints(XYZ)
							this.nPoints=ntmp;
							this.Points=new Point3f[this.nPoints];
							i=0;
							while(i<this.nPoints){
								// Regroups the flat values into triples: values 0..2 form point 0,
								// values 3..5 point 1, and so on.
								this.Points[i]=new Point3f(ftmpary[i*3],ftmpary[i*3+1],ftmpary[i*3+2]);
								i++;
							}//~for ...
							break;
						case POLYGONS:
							Tk=new StringTokenizer(Line," ");
							dname=Tk.nextToken();
							// For "POLYGONS 960 2880" the first number is the polygon count and
							// the second sizes the index buffer; only the indices go in it, not
							// the per-line counts.
							this.numPolygons=Integer.parseInt(Tk.nextToken().trim());
							this.PolygonSides=new int[checkedSize(this.numPolygons,1)];
							tmpary=new int[checkedSize(Integer.parseInt(Tk.nextToken().trim()),1)];
							ntmp=0;
							j=0;
							i=0;
							while(i<this.numPolygons){
								Line=Datain.readLine();
								if(null==Line){
									throw new IOException("Unexpected end of VTK data");
								}
								Tk=new StringTokenizer(Line," ");
								// Each data line starts with its vertex count, followed by that
								// many point indices; checkedPointIndex only compares them with
								// nPoints if POINTS came first.
								this.PolygonSides[i]=Integer.parseInt(Tk.nextToken());
								j=0;
								while(j<this.PolygonSides[i]){
									checkIndex(ntmp,tmpary.length);
									tmpary[ntmp]=checkedPointIndex(Integer.parseInt(Tk.nextToken()));
									ntmp++;
									j++;
								}//~while b
								i++;
							}//~while a
							/*keep only the indices that were read*/
							this.Polygons=new int[ntmp];
							System.arraycopy(tmpary,0,this.Polygons,0,ntmp);
							break;
						case LINES:
							Tk=new StringTokenizer(Line," ");
							dname=Tk.nextToken();
							// Same scheme as POLYGONS: strip count, then buffer size, then one "n
							// i1 .. in" line per strip.
							this.numLines=Integer.parseInt(Tk.nextToken().trim());
							this.LineGroup=new int[checkedSize(this.numLines,1)];
							tmpary=new int[checkedSize(Integer.parseInt(Tk.nextToken().trim()),1)];
							ntmp=0;
							j=0;
							i=0;
							while(i<this.numLines){
								Line=Datain.readLine();
								if(null==Line){
									throw new IOException("Unexpected end of VTK data");
								}
								Tk=new StringTokenizer(Line," ");
								this.LineGroup[i]=Integer.parseInt(Tk.nextToken());
								j=0;
								while(j<this.LineGroup[i]){
									checkIndex(ntmp,tmpary.length);
									tmpary[ntmp]=checkedPointIndex(Integer.parseInt(Tk.nextToken()));
									ntmp++;
									j++;
								}//~while b
								i++;
							}//~while a
							/*keep only the indices that were read*/
							this.Lines=new int[ntmp];
							System.arraycopy(tmpary,0,this.Lines,0,ntmp);
							break;
						case TEXTURE_COORDINATES:
							// Without earlier points the header is ignored, and its data lines
							// then fall through getFormat as unknown lines.
							if(this.Points!=null){
								Tk=new StringTokenizer(Line," ");
								dname=Tk.nextToken();/*keyword*/
								Tk.nextToken();/*data name*/
								// Third token is the number of components per point.
								j=Integer.parseInt(Tk.nextToken().trim());/*dimension*/
								if(j<0){
									throw new IOException("Invalid VTK dimension: "+j);
								}
								// Reserves nPoints*j floats with the overflow check; Math.max(j,1)
								// avoids dividing by zero when j is 0, which yields an empty
								// array. For 482 points and j=2 this is 964 floats.
								ftmpary=new float[checkedSize(this.nPoints,Math.max(j,1))/Math.max(j,1)*j];
								i=0;
								ntmp=0;
								while(ntmp<ftmpary.length){
									Line=Datain.readLine();
									if(null==Line){
										throw new IOException("Unexpected end of VTK data");
									}
									Tk=new StringTokenizer(Line," ");
									while(Tk.hasMoreTokens()){
										checkIndex(ntmp,ftmpary.length);
										ftmpary[ntmp]=Float.parseFloat(Tk.nextToken().trim());
										ntmp++;
									}//~while --strings
								}//~while --nPoints(XYZ)
								// Only dimensions 2 and 3 are stored; other values are still read
								// in full so the following lines stay in step.
								if(2==j){
									this.texCoord2=new TexCoord2f[this.nPoints];
									i=0;
									while(i<this.nPoints){
										this.texCoord2[i]=new TexCoord2f(ftmpary[i*2],ftmpary[i*2+1]);
										i++;
									}//~while b
								}else if(3==j){
									this.texCoord3=new TexCoord3f[this.nPoints];
									i=0;
									while(i<this.nPoints){
										this.texCoord3[i]=new TexCoord3f(ftmpary[i*3],
												ftmpary[i*3+1],ftmpary[i*3+2]);
										i++;
									}//~while b
								}else{
									System.out.println("Error: Texture Data is wrong!");
								}//~if ...
							}//~if a ...
							break;
						default:
							break;
						}//~switch ...
					}//~while
				}else{
					System.out.println(" This is not a VTK  input file");
				}//~if
			}catch(IOException e){e.printStackTrace();return;}
			finally{
				// Runs on both normal and failing paths, so the stream is closed either way.
				if(null!=Datain){try{Datain.close();}catch(IOException e){e.printStackTrace();}}
			}
		}//~if
		//calculate x,y,z range. A failed read, or a file without points, leaves dready false.
		if(this.nPoints>0){
			Cal_Range();
			dready=true;
		}
	}//~getVTKModel_
	
	/**
	 * Uses long multiplication so the size check cannot wrap: 800,000,000 points times 3 is 2.4
	 * billion, above Integer.MAX_VALUE, and is rejected, as is any negative count.
	 */
	private static int checkedSize(int count,int width) throws IOException{
		if(count<0||(long)count*width>Integer.MAX_VALUE){
			throw new IOException("Invalid VTK count: "+count);
		}
		return count*width;
	}//~checkedSize

	/**
	 * Throws once a data line carries more values than the header declared.
	 */
	private static void checkIndex(int index,int length) throws IOException{
		if(index<0||index>=length){
			throw new IOException("VTK data exceeds declared size "+length);
		}
	}//~checkIndex

	/**
	 * Only enforced once a POINTS section has set Points; otherwise any index passes.
	 */
	private int checkedPointIndex(int index) throws IOException{
		if(this.Points!=null&&(index<0||index>=this.nPoints)){
			throw new IOException("Invalid VTK point index: "+index);
		}
		return index;
	}//~checkedPointIndex

	/**
	 * Prefix match in upper case, except POLYDATA, which must be the whole line in any case;
	 * "POINT_DATA 482" does not start with "POINTS" and maps to 0, and a leading space also
	 * prevents a match.
	 */
	private int getFormat(String Line){
		int tmpint=0;//type:int
		try{
			if(0==Line.compareToIgnoreCase("POLYDATA")){
				tmpint=POLYDATA;
			}else if(Line.startsWith("POINTS")){
				tmpint=POINTS;
			}else if(Line.startsWith("POLYGONS")){
				tmpint=POLYGONS;
			}else if(Line.startsWith("VERTICES")){
				tmpint=VERTICES;
			}else if(Line.startsWith("LINES")){
				tmpint=LINES;
			}else if(Line.startsWith("TRIANGLE_STRIPS")){
				tmpint=TRIANGLE_STRIPS;
			}else if(Line.startsWith("TEXTURE_COORDINATES")){
				tmpint=TEXTURE_COORDINATES;
			}else{
				tmpint=0;
			}//~if ...
		}catch(NullPointerException e){
			tmpint=0;
		}//~try
		return tmpint;
	}//~getFormat_

	/**
	 * Seeds the bounds with the first point, so it needs nPoints > 0, which its only caller
	 * checks.
	 */
	private void Cal_Range(){
		//calculate x,y,z range.
		xMin=Points[0].x;
		xMax=Points[0].x;
		yMin=Points[0].y;
		yMax=Points[0].y;
		zMin=Points[0].z;
		zMax=Points[0].z;
		i=0;
		while(i<nPoints){
			xMin=Math.min(Points[i].x,xMin);
			xMax=Math.max(Points[i].x,xMax);
			yMin=Math.min(Points[i].y,yMin);
			yMax=Math.max(Points[i].y,yMax);
			zMin=Math.min(Points[i].z,zMin);
			zMax=Math.max(Points[i].z,zMax);
			i++;
		}//~while
	}//~
	//calculate x,y,z range of the standardized points.
	private void Cal_StdRange(){
		xstdMin=stdPoints[0].x;
		xstdMax=stdPoints[0].x;
		ystdMin=stdPoints[0].y;
		ystdMax=stdPoints[0].y;
		zstdMin=stdPoints[0].z;
		zstdMax=stdPoints[0].z;
		i=0;
		while(i<nPoints){
			xstdMin=Math.min(stdPoints[i].x,xstdMin);
			xstdMax=Math.max(stdPoints[i].x,xstdMax);
			ystdMin=Math.min(stdPoints[i].y,ystdMin);
			ystdMax=Math.max(stdPoints[i].y,ystdMax);
			zstdMin=Math.min(stdPoints[i].z,zstdMin);
			zstdMax=Math.max(stdPoints[i].z,zstdMax);
			i++;
		}//~while
	}//~Cal_StdRange
	
	public float xGetMin(){
		return xMin;
	}//get  xGetMin.
	
	public float xGetStdMin(){
		return xstdMin;
	}
	
	public float xGetMax(){
		return xMax;
	}//get
	
	public float xGetStdMax(){
		return xstdMax;
	}
    
	public float yGetMin(){
		return yMin;
	}

	public float yGetStdMin(){
		return ystdMin;
	}
	
	public float yGetMax(){
		return yMax;
	}
	
	public float yGetStdMax(){
		return ystdMax;
	}
	
	public float zGetMin(){
		return zMin;
	}
	
	public float zGetStdMin(){
		return zstdMin;
	}
	
	public float zGetMax(){
		return zMax;
	}
	
	public float zGetStdMax(){
		return zstdMax;
	}
	
	/*--- Shape ------*/
	public Shape3D GetShapeBox(){
		// Passes the raw bounds to ShapeBox and returns the shape from its GetWireCube.
		ShapeBox Abox=new ShapeBox(xMin,xMax,yMin,yMax,zMin,zMax);
		return Abox.GetWireCube();
	}//~
	
	public Shape3D GetStdShapeBox(){
		// Uses the standardized bounds, which stay zero until a standardized shape has been built.
		return new WireCube(xstdMin,xstdMax,ystdMin,ystdMax,zstdMin,zstdMax);
	}//~ 
	
	public float[] GetRange(){
		//type:<x,y,z>min/max:<0/1>
		float[] tmpRange=new float[6];
		tmpRange[0]=xMin;
		tmpRange[1]=xMax;
		tmpRange[2]=yMin;
		tmpRange[3]=yMax;
		tmpRange[4]=zMin;
		tmpRange[5]=zMax;
		return tmpRange;
	}//get
	
	public float[] GetStdRange(){
		//type:<x,y,z>min/max:<0/1>
		float[] tmpRange=new float[6];
		tmpRange[0]=xstdMin;
		tmpRange[1]=xstdMax;
		tmpRange[2]=ystdMin;
		tmpRange[3]=ystdMax;
		tmpRange[4]=zstdMin;
		tmpRange[5]=zstdMax;
		return tmpRange;
	}//get
    
	public float GetMin(){
		// Starts from 0, so the result is never above 0: bounds all within 2..5 give 0.
		float tmpMin=0;
		for(int i=0;i<6;i++)
			tmpMin=Math.min(tmpMin,this.GetRange()[i]);
		return tmpMin;
	}//get

	public float GetStdMin(){
		float tmpMin=0;
		for(int i=0;i<6;i++)
			tmpMin=Math.min(tmpMin,this.GetStdRange()[i]);
		return tmpMin;
	}

	public float GetMax(){
		// Starts from 1 and compares coordinate values rather than extents, so the result is at
		// least 1; bounds -3..2 on every axis give 2.
		float tmpMax=1;
		for(int i=0;i<6;i++)
			tmpMax=Math.max(tmpMax,this.GetRange()[i]);
		if(0.0f==tmpMax){
			tmpMax=1.0f;
			System.out.println("The VTK object is a point.");
		}
		return tmpMax;
	}//get
	
	public float GetStdMax(){
		float tmpMax=1;
		for(int i=0;i<6;i++)
			tmpMax=Math.max(tmpMax,this.GetStdRange()[i]);
		if(0.0f==tmpMax){
			tmpMax=1.0f;
			System.out.println("The VTK object is a point.");
		}
		return tmpMax;
	}//get
	
	public float GetScale(){
		// Longest extent over the three axes: for x 0..4, y 0..2, z 0..1 this is 4.
		return Math.max(Math.max(this.zGetMax()-this.zGetMin(),
				this.yGetMax()-this.yGetMin()),
				this.xGetMax()-this.xGetMin());
	}//get
	
	public Point3f GetCentre(){
		// Midpoint of the bounding box on each axis.
		return new Point3f((xMax+xMin)/2,(yMax+yMin)/2,(zMax+zMin)/2);
	}
}//~VTKLoader
