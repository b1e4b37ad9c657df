/*
 * Shared Color3f constants built from the matching AWT colours, with components scaled to 0..1.
 */
package elteTor;

import java.awt.Color;

import javax.vecmath.Color3f;

public class gfColor3f extends Color3f {

	public gfColor3f() {
		super();
	}

	/**
	 * These are public, static and not final. Changing a component of one of them changes it for
	 * every user of that constant.
	 */
	public static Color3f black=new Color3f(Color.black),
	  blue=new Color3f(Color.blue),
	  cyan=new Color3f(Color.cyan),
	  darkGray=new Color3f(Color.darkGray),
	  gray=new Color3f(Color.gray),
	  green=new Color3f(Color.green),
	  lightGray=new Color3f(Color.lightGray),			
	  magenta=new Color3f(Color.magenta),
	  orange=new Color3f(Color.orange),
	  pink=new Color3f(Color.pink),
	  red=new Color3f(Color.red),
	  white=new Color3f(Color.white),
	  yellow=new Color3f(Color.yellow);

}
