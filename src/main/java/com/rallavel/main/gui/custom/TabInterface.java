/*
 * Contract for a tab: a title and a panel to show, plus update and destroy hooks.
 */
package com.rallavel.main.gui.custom;

import javax.swing.JComponent;

public interface TabInterface {
	public String getTitle();
	public JComponent getPanel();
	public void destroy();
	public void update();
}
