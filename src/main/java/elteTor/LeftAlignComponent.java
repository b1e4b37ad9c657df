/*
 * Panel that holds one component in the west slot of a BorderLayout, keeping it left-aligned at
 * its preferred width.
 */
package elteTor;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class LeftAlignComponent extends JPanel {
	  public LeftAlignComponent(Component c){
		  setLayout(new BorderLayout());
		  add(c,BorderLayout.WEST);}
	  }
