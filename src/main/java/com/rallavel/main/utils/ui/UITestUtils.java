/*
 * Drives Swing screens from test code. Most helpers find a component by name through
 * UIUtils.findComponentByNameInside, then set text, select an index or fire a button's listeners.
 * A component that is not found is reported on standard output, and the call returns normally
 * instead of throwing. The wait helpers poll with no upper limit, so a window that never appears
 * blocks the caller. pressKey sends native key events through java.awt.Robot.
 */
package com.rallavel.main.utils.ui;

import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.lang.StringUtils;

public class UITestUtils {

	/**
	 * Pause in milliseconds before clicks and typing, and between polls of the wait loops.
	 */
	private static final int TESTING_DELAY = 100;
	
	public static void selectTableIndex(Container window, String tableName, int index ) {		
		JTable table = UIUtils.findComponentByNameInside(window, JTable.class, tableName);
		if (table != null) {
			// Using the same index for both ends selects only that row and replaces any earlier
			// selection.
			table.getSelectionModel().setSelectionInterval(index, index);
		} else {
			System.out.println("Could not select table value " + tableName + ". Not found!");
		}
	}

	public static void waitForWindowToBecomeVisible(Window w) throws Exception {
		System.out.println("Waiting for " + windowTitle(w) + " to become visible");
		// Polls every TESTING_DELAY ms with no time limit. A null window keeps it waiting.
		while (w == null || !w.isVisible()) { Thread.sleep(TESTING_DELAY); }
		System.out.println(windowTitle(w) + " became visible");
	}

	public static void waitForWindowFieldToBecomeVisible(Object container, String getterName) throws Exception {
		// getMethod finds only a public getter with no parameters; a missing one throws
		// NoSuchMethodException to the caller.
		Method getter = container.getClass().getMethod(getterName);
		Window w = (Window) getter.invoke(container);
		System.out.println("Waiting for " + windowTitle(w) + " to become visible");
		while (w == null || !w.isVisible()) {	
			Thread.sleep(TESTING_DELAY);
			// The getter is called again on each poll, so a window that the container creates or
			// replaces later is still picked up.
			w = (Window) getter.invoke(container);
		}
		System.out.println(windowTitle(w) + " became visible");
	}

	public static void waitForComponentContainerToBecomeVisible(Container container, String componentName) throws Exception {
		System.out.println("Waiting for " + componentName + " to become visible");
		// Only the presence of a component with that name, of any type, is checked; its visibility
		// is not tested.
		while (UIUtils.findComponentByNameInside(container, Object.class, componentName) == null) { 
			Thread.sleep(TESTING_DELAY); 
		}
		System.out.println(componentName + " became visible");
	}

	/**
	 * Prefers a non-empty title, then the name, both quoted, then the class name. For example, a
	 * dialog with an empty title named login gives 'login'.
	 */
	private static String windowTitle(Window w) {
		if (w != null) {
			if (w instanceof JDialog) {
				JDialog d = (JDialog) w;
				return !StringUtils.isEmpty(d.getTitle()) ? "'" + d.getTitle() + "'" : ((d.getName() != null) ? "'" + d.getName() + "'" : d.getClass().getName());
			} else if (w instanceof JFrame) {
				JFrame f = (JFrame) w;
				return !StringUtils.isEmpty(f.getTitle()) ? "'" + f.getTitle() + "'" : ((f.getName() != null) ? "'" + f.getName() + "'" : f.getClass().getName());
			} else {
				return w.getClass().getName();
			}
		} else {
			return null;
		}
	}

	public static void clickButton(JButton button) throws Exception {
		Thread.sleep(TESTING_DELAY);
		for (ActionListener l : button.getActionListeners()) {
			// Listeners are called directly with a null event, so the button's enabled state is
			// not consulted and a listener that reads the event gets null.
			l.actionPerformed(null);
		}				
	}

	
	public static void clickButton(Container container, String name) throws Exception {
		JButton button = UIUtils.findComponentByNameInside(container, JButton.class, name);
		System.out.println("Clicking button: " + button);
		
		if (button != null) {
			clickButton(button);
		} else {
			System.out.println("Could not click " + name + ". Not found!");
		}
	}
	
	public static void typeInto(JTextField field, String value) throws Exception {
		Thread.sleep(TESTING_DELAY);
		field.setText(value);
	}

	public static void typeInto(Container container, String compName, String value) throws Exception {
		JTextField field = UIUtils.findComponentByNameInside(container, JTextField.class, compName);
		if (field != null) {
			typeInto(field, value);
		} else {
			System.out.println("Could not type into " + compName + ". Not found!");
		}
	}
	
	public static void selectComboBoxIndex(Container container, String compName, int index) {
		JComboBox<?> box = UIUtils.findComponentByNameInside(container, JComboBox.class, compName);
		if (box != null) {
			box.setSelectedIndex(index);
		} else {
			System.out.println("Could not select combo box " + compName + ". Not found!");
		}
		
	}
	
	/**
	 * delay is in milliseconds. Modifiers are pressed in the given order, the key is pressed and
	 * released, and then the modifiers are released in that same order. For example,
	 * pressKey(KeyEvent.VK_S, 100, KeyEvent.VK_CONTROL) sends Ctrl+S after 100 ms.
	 */
	public static void pressKey(int key, int delay, int...modifiers) throws Exception {
		Thread.sleep(delay);
		System.out.println("Pressing key " + key + " (modifiers: " + Arrays.toString(modifiers) + ")" );
		// Creating a Robot throws when the platform does not allow synthetic input, as in a
		// headless environment.
		Robot robot = new Robot();
		for (int m : modifiers) {
			robot.keyPress(m);
		}
		robot.keyPress(key);
		robot.keyRelease(key);
		for (int m : modifiers) {
			robot.keyRelease(m);
		}
	}
}
