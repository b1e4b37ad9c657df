/*
 * Asks the user for a value in a modal input dialog and turns the typed text into an int, float,
 * double, Color, Color3f, Vector3f or Point3f. Each typed getter reads text through gfGetString
 * and parses it. When parsing fails, or when a number falls outside minVal..maxVal, the getter
 * puts a warning before message and calls itself again until it gets an accepted value. message is
 * state shared across calls: the warning, and the format hint added by the three-number getters,
 * stay in it until gfSetMessage replaces it.
 */
package elteTor;

import java.awt.Color;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * JAVA3D的数据输入框
 * */
public class gfInput {
	private String message = "Input Data:";  // 数据输入提示内容
	private String title = "Input";  // 输入对话框名称内容
	private Object   iniObj = null;
	/**
	 * Only gfGetInt, gfGetFloat and gfGetDouble check these bounds. The two-argument constructor
	 * keeps the defaults, so gfGetInt from such an object accepts only 0 or 1.
	 */
	private float maxVal = 1.0f,minVal = 0.0f;
	private JOptionPane jOPane; // 声明数据输入对话框

	/// gfInput(message, title, minVal, maxVal, iniObj):构造函数
	/// 参数1：字符串数据类型，对话框设置消息信息
	/// 参数2：字符串数据类型，对话框设置输入名称
	/// 参数3，4：最小值，最大值	/// 参数5：Obj数据类型，初始指定数据
	public gfInput(String message,String title,float minVal,float maxVal,Object iniObj) {
		this.message=message;
		this.title=title;
		this.minVal = minVal;
		this.maxVal = maxVal;
		jOPane = new JOptionPane(this.message,
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);
		this.iniObj = iniObj;
	}	
	
	/// gfInput(message, title, minVal, maxVal):构造函数
	/// 参数1：字符串数据类型，对话框设置消息信息
	/// 参数2：字符串数据类型，对话框设置输入名称
	/// 参数3，4：最小值，最大值	
	public gfInput(String message,String title,float minVal,float maxVal) {
		this.message=message;
		this.title=title;
		this.minVal = minVal;
		this.maxVal = maxVal;
		jOPane = new JOptionPane(this.message, 
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);
	}	

	/// gfInput(message, title):构造函数
	/// 参数1：字符串数据类型，对话框设置消息信息
	/// 参数2：字符串数据类型，对话框设置输入名称	
	public gfInput(String message,String title) {
		this.message=message;
		this.title=title;
		jOPane = new JOptionPane(this.message, 
				JOptionPane.QUESTION_MESSAGE,
				JOptionPane.OK_CANCEL_OPTION);
	}	
	
	/// gfSetTitle(String)设置输入框名称 /// 参数：String，输入框名称
	public void gfSetTitle(String title) {	this.title=title; }
	/// gfSetMessage(String)设置提示信息 /// 参数：String，提示信息
	public void gfSetMessage(String message) { this.message=message; }

	/**
	 * Shows a question dialog with the current title and message and returns the typed text.
	 */
	public String gfGetString() {
		jOPane.setInputValue(null);
		jOPane.setWantsInput(true);
		String result = JOptionPane.showInputDialog(jOPane.getParent(), this.message, 
				this.title, JOptionPane.QUESTION_MESSAGE);
		// Cancel or closing the dialog gives null, returned as empty input, which the typed getters
		// ask again for. Trimming means leading or trailing spaces never reach the number parsers.
		result = (result == null) ? "" : result.trim();
		return(result);
	}

	/// gfGetInt()获取整型输入数据 /// 返回值：整型数据
	public int gfGetInt() {
		int result = 0;
		String str = gfGetString();
		try{
			result = Integer.parseInt(str);
		}
		catch(java.lang.NumberFormatException ee) {
			// The warning is 25 characters, so any prefixed message is longer than 23. The
			// startsWith test then stops a second prefix. A message of 23 characters or fewer is
			// prefixed without that test. For example, "Input Data:" gets the warning plus a line
			// break on the first bad entry and keeps it afterwards. The same block recurs in every
			// getter below.
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			// The retry only returns a parsed, in-range value, so the range check below passes for
			// it. Each wrong entry adds one level of recursion.
			result = gfGetInt();
		}
		
		// The int is compared with the float bounds. With bounds 0..10, entering 11 prompts again,
		// while 10 is accepted.
		if ((result<this.minVal)||(result>this.maxVal)) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetInt();
		}		
		return(result);
	}

	public float gfGetFloat() {
		float result = 0;
		
		String str = gfGetString();
		try{
			result = Float.parseFloat(str);
		}
		catch(Exception fnfe) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetFloat();
		}

		// Float.parseFloat also accepts forms such as "1e3", which is then range-checked as 1000.
		if ((result<this.minVal)||(result>this.maxVal)) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetFloat();
		}		
		return(result);		
	}
	
	public double gfGetDouble() {
		double result = 0.0;
		String str = gfGetString();
		try{
			result = Double.parseDouble(str);
			
		}
		catch(NumberFormatException fnfe) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetDouble();
		}

		// The float bounds are widened to double for this comparison.
		if ((result<this.minVal)||(result>this.maxVal)) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetDouble();
		}		
		return(result);
	}
	
	public Color gfGetColor()
	{
		float r,g,b;
		Color result = null;

		// The hint is appended only once. A warning prefix added later goes at the start, so
		// endsWith still finds the hint.
		if (!message.endsWith("The format is 0.5 0.5 0.5"))
			message+="\n\rThe format is 0.5 0.5 0.5";
		String str=gfGetString();
		try
		{
			// Runs of spaces count as one separator. Only the first three tokens are read, so "0.5
			// 0.5 0.5 9" gives (0.5, 0.5, 0.5).
			StringTokenizer st=new StringTokenizer(str," ");
			r=Float.parseFloat(st.nextToken());
			g=Float.parseFloat(st.nextToken());
			b=Float.parseFloat(st.nextToken());
			 // Color rejects components outside 0..1 with IllegalArgumentException. That catch
			 // also takes NumberFormatException, a subclass, and fewer than three numbers.
			 result=new Color(r,  g,  b);				
		}
		catch(IllegalArgumentException|NoSuchElementException eeg) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetColor();
		}
		return result;
	}

	public Color3f gfGetColor3f()
	{
		// Color keeps 0..255 integers, so 0.5 is stored as 128 and comes back as 128/255, about
		// 0.502.
		return new Color3f(gfGetColor());
	}

	public Vector3f gfGetVector3f()
	{
		float r,g,b;
		Vector3f result = null;

		if (!message.endsWith("The format is 0.5 0.5 0.5"))
			message+="\n\rThe format is 0.5 0.5 0.5";
		String str=gfGetString();
		try
		{
			StringTokenizer st=new StringTokenizer(str," ");
			// Each component is negated, so typing "1 2 3" returns (-1, -2, -3). No range is
			// checked here or in gfGetPoint3f.
			r=-Float.parseFloat(st.nextToken());
			g=-Float.parseFloat(st.nextToken());
			b=-Float.parseFloat(st.nextToken());
			result=new Vector3f(r,g,b);
		}
		catch(Exception eveg) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetVector3f();
		}
		return result;
	}

	public Point3f gfGetPoint3f()
	{
		float x,y,z;
		Point3f result = null;

		if (!message.endsWith("The format is 0.5 0.5 0.5"))
			message+="\n\rThe format is 0.5 0.5 0.5";
		String str=gfGetString();
		try
		{
			// Parsing is the same as in gfGetColor, but the values keep their sign and have no
			// limit. Text that is not a number fails with NumberFormatException, which the
			// IllegalArgumentException catch takes.
			StringTokenizer st=new StringTokenizer(str," ");
			x=Float.parseFloat(st.nextToken());
			y=Float.parseFloat(st.nextToken());
			z=Float.parseFloat(st.nextToken());
			result=new Point3f(x,y,z);
		}
		catch(IllegalArgumentException|NoSuchElementException eevg) {
			if (message.length()>23)
			{	if (message.startsWith("The input data is wrong. ") != true) 
				message="The input data is wrong. \n\r" + message; }
			else
				message = "The input data is wrong. \n\r" + message;
			result = gfGetPoint3f();
		}
		return result;
	}

}
