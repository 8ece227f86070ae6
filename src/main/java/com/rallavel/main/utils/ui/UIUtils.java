/*
 * Shared Swing helpers for placing windows on screen, asking the user through JOptionPane dialogs,
 * walking component trees and building display strings. The labeled-component searches and
 * enabledDisableChildren descend only into JComponent children. They treat
 * AbstractLabeledComponent and PowerTable as leaves. findComponentByNameInside descends into every
 * JComponent, including a PowerTable.
 */
package com.rallavel.main.utils.ui;

import com.google.common.collect.Lists;
import com.rallavel.main.gui.custom.PowerTable;
import com.rallavel.main.gui.custom.labeledcomponents.AbstractLabeledComponent;
import com.rallavel.main.gui.dialogs.ResponseDialog;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.log.LogUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;

public class UIUtils {
	
	/**
	 * Alignment codes for alignWindow; any other value is handled like CENTER_CENTER.
	 */
	public static final int CENTER_CENTER = 0;
	public static final int LEFT_CENTER = 1;
	
	/**
	 * The window's current size is read, so it must be set first. Example: on a 1920x1080 screen
	 * an 800x600 window goes to (560, 240) with CENTER_CENTER and to (0, 240) with LEFT_CENTER. A
	 * window larger than the screen gets negative coordinates.
	 */
	public static void alignWindow(Window mWindow, int mAlign) {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x, y;
		int w, h;
		w = mWindow.getSize().width;
		h = mWindow.getSize().height;
		x = 0;
		y = 0;
		switch (mAlign) {
		case CENTER_CENTER:
			x = (dim.width - w) / 2;
			y = (dim.height - h) / 2;
			break;

		case LEFT_CENTER:
			x = 0;
			y = (dim.height - h) / 2;
			break;

		default:
			x = (dim.width - w) / 2;
			y = (dim.height - h) / 2;
			break;
		}
		mWindow.setLocation(x, y);
	}

	public static void centerWindow(Window window) {
		alignWindow(window, CENTER_CENTER);
	}

	public static boolean confirm(String message) {
		return confirm(message, I18nUtilsSupport.getString("question"));
	}
	
	public static boolean confirm(String message, String title) {
		// Returns true only for Yes; No or closing the dialog gives false.
		return JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	public static String input(String question) {
		return input(question, null);
	}

	public static String input(String question, String defaultValue) {
		return JOptionPane.showInputDialog(question, defaultValue);
	}

	public static Integer integerInput(String question) {
		return integerInput(question, null);
	}

	public static Integer integerInput(String question, Integer defaultValue) {
		try {
			Object value = defaultValue != null ? input(question, defaultValue.toString()) : input(question);
			// A cancelled dialog gives null here rather than a number. Text that parseInt rejects,
			// such as 12a or 12 with a leading space, throws and is caught below.
			return value == null ? null : Integer.parseInt(value.toString());
		} catch (Exception exc) {
			JOptionPane.showMessageDialog(null, I18nUtilsSupport.getString("invalid.number"));
			// After the error message, the same question is asked again with the same default, by
			// recursion, until the user enters a number or cancels.
			return integerInput(question, defaultValue);
		}
	}

	public static void scrollTableToSelection(PowerTable<?> table) {
		table.scrollToSelection();		
	}
	
	public static void scrollTableToLastElement(JTable table) {
		Rectangle r = table.getCellRect(table.getRowCount()-1, 0, true);
		table.scrollRectToVisible(r);
	}
	
	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	public static String listAsMultilineString(List<String> lines) {
		StringBuffer buffer = new StringBuffer();
		for (String line : lines) {
			// Every line, including the last, ends with CR LF; an empty list gives an empty
			// string.
			buffer.append(line).append("\r\n");
		}
		return buffer.toString();
	}
	
	public static JFrame createJFrame(int width, int height, int alignment, String title, boolean exitOnClose) {
		JFrame frame = new JFrame(title);
		frame.setSize(width, height);
		// The size is set first because alignWindow positions the frame from its current size.
		UIUtils.alignWindow(frame, alignment);
		if (exitOnClose) {
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		}

		return frame;
	}

	/**
	 * A non-null nextFocus gets focus only when it is a JComponent; otherwise an error is logged.
	 * When nextFocus is null, nextComponent is used instead: a labeled component gets focus
	 * directly, and a JPanel gets focus on its first JComboBox.
	 */
	public static void setNextFocus(Object nextFocus, Object nextComponent) {
		if(nextFocus == null) {
			try {
				if(nextComponent != null) {
					if(nextComponent instanceof AbstractLabeledComponent) {
						((AbstractLabeledComponent<?,?>) nextComponent).requestFocus();
					}else if(nextComponent instanceof JPanel) {
						Component[] listInside	    = ((JPanel)nextComponent).getComponents();
						// The loop stops on the first JComboBox, so indexInside ends at its
						// position, or at the last child when there is none. For a panel holding a
						// label, a text field and a combo box, it ends at 2. An empty panel leaves
						// it at -1, and nothing gets focus.
						int 		indexInside		= -1;
						for(Component child : listInside) {
							indexInside ++;
							if(child instanceof JComboBox) {
								break;
							}
						}
						if(indexInside > -1) {
							if(listInside[indexInside] instanceof JComboBox) {
								JComboBox<?> comboInside = (JComboBox<?>) listInside[indexInside];						
								comboInside.requestFocus();
							}else if(listInside[indexInside] instanceof JTextPane) {
								LogUtils.error(I18nUtilsSupport.getString("erro.a.dar.focus"));							
							}
						}
					}
				}
			}catch(Exception ex) {
				ex.printStackTrace();
			}
		}else if(nextFocus instanceof JComponent) {
			((JComponent)nextFocus).requestFocus();
		}else {
			LogUtils.error(I18nUtilsSupport.getString("nao.e.possivel.dar.focus"));
		}
	}

	/**
	 * Recurses through the tree but never descends into labeled components or a PowerTable. A
	 * JTabbedPane keeps its state while its children still change. Plain AWT children are skipped,
	 * and any exception silently ends that branch.
	 */
	public static void enabledDisableChildren(JComponent comp, boolean enable) {
		try {
			if(comp != null) {
				if(!isExceptionForEnablingDisabling(comp)) {				
					comp.setEnabled(enable);
				}
				if(!(comp instanceof AbstractLabeledComponent) && !(comp instanceof PowerTable)){
					for(Component child : comp.getComponents()) {
						if(child instanceof JComponent) {
							enabledDisableChildren((JComponent) child, enable);
						}
					}
				}
			}
		}catch(Exception e) {			
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public static <T extends AbstractLabeledComponent<?, ?>> T findLabeledComponentByFieldName(Window window, String name) {
		// The window's own children are searched; for a JFrame or JDialog that is its root pane,
		// whose tree includes the content pane.
		for (Component comp : window.getComponents()) {
			if (comp instanceof JComponent) {
				// The cast to T is not checked here; a caller that expects the wrong type gets
				// ClassCastException where the result is used.
				T found = (T) findLabeledComponentByFieldName((JComponent) comp, name);
				if (found != null) {
					return found;
				}
			}
		}
		System.out.println("Could not find component named " + name + " inside " + window);
		return null;
	}

	@SuppressWarnings("unchecked")
	public static AbstractLabeledComponent<?, ?> findLabeledComponentByFieldName(JComponent parent, String name) {
		for (AbstractLabeledComponent<?,?> comp : getAllLabeledComponentsInside(parent)) {
			// Matching uses the name of the wrapped component from getComponent(), not the labeled
			// component's own name. The first match in depth-first order wins.
			if (comp != null && comp.getComponent().getName() != null) {
				if (comp.getComponent().getName().equals(name)) {
					return comp;
				}
			}
		}
		System.out.println("Could not find component named " + name + " inside " + parent);
		return null;
	}

	@SuppressWarnings("unchecked")
	public static List<AbstractLabeledComponent<?,?>> getAllLabeledComponentsInside(JComponent comp) {
		List<AbstractLabeledComponent<?, ?>> result = Lists.newArrayList();
		// A null argument gives an empty list; results come in depth-first order.
		if(comp != null){
			if (comp instanceof AbstractLabeledComponent) {			
				result.add((AbstractLabeledComponent<?, ?>) comp);
			} else if(!(comp instanceof PowerTable)){		
				for (Component child : comp.getComponents()) {
					if (child instanceof JComponent) {
						result.addAll(getAllLabeledComponentsInside((JComponent) child));
					}
				}
			}
		}
		return result;
	}

	private static boolean isExceptionForEnablingDisabling(JComponent comp) {
		boolean isException = false;
		// JTabbedPane is the only type for which enabledDisableChildren skips setEnabled.
		isException |= comp instanceof JTabbedPane;
		return isException;
	}

	/**
	 * message and errors are inserted as they are, so any markup in them is rendered by Swing's
	 * HTML support. For message Fix: and one error a, the result shows Fix:, a line break and one
	 * red list item holding a. An empty list gives an empty bullet list.
	 */
	public static String errorListToHtmlBullets(String message, List<String> errors) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<html>");
		buffer.append(message);
		buffer.append("<br/>");
		buffer.append("<ul>");
		for (String line : errors) {
			buffer.append("<li style=\"color: red\">");
			buffer.append(line);
			buffer.append("</li>");
		}
		buffer.append("</ul>");
		buffer.append("</html>");
		
		return buffer.toString();
	}
	
	public static boolean wasKeyCombinationPressed(KeyEvent e, int modifierMask, int key) {
		// Every bit of modifierMask must be set, but extra modifiers are allowed. With
		// CTRL_DOWN_MASK and VK_S, Ctrl+Shift+S also returns true, and a mask of 0 matches any
		// modifiers.
		return ((e.getModifiersEx() & modifierMask) == modifierMask) && (e.getKeyCode() == key);
	}
	
	public static void removeActionListeners(JButton button) {
		// getActionListeners returns an array taken before any removal, so removing inside the
		// loop does not disturb the iteration.
		for (ActionListener l : button.getActionListeners()) {
			button.removeActionListener(l);
		}		
	}
	
	/**
	 * Frames and dialogs are searched from their content pane. Only a component of type clazz with
	 * that name matches. The first depth-first match wins.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T findComponentByNameInside(Container container, Class<T> clazz, String compName) {
		Container target = container;
		if (container instanceof JFrame) {
			target = ((JFrame) container).getContentPane();
		} else if (container instanceof JDialog) {
			target = ((JDialog) container).getContentPane();
		}
		// The target itself is tested before its children, so a content pane with the wanted name
		// and type is returned directly.
		if (clazz.isInstance(target) && target.getName() != null && target.getName().equals(compName)) {
			return (T) target;
		}

		for (Component comp : target.getComponents()) {
			if (comp instanceof JComponent) {
				T child = findComponentByNameInside((JComponent) comp, clazz, compName);
				if (child != null) {
					return child;
				}
			}
		}

		return null;
	}
	
	public static String componentInfo(Component comp) {
		// Class.toString adds a class prefix: a JButton named ok gives 'ok [class
		// javax.swing.JButton]', and a missing name prints as null.
		return "'" + comp.getName() + " [" + comp.getClass() + "]'";
	}
	
	public static ResponseDialog createResponseDialog(String title, JPanel contentPane, int width, int height, boolean modal) {
		ResponseDialog d = new ResponseDialog(title);
		d.setSize(width, height);
		d.setModal(modal);
		d.setContentPane(contentPane);
		// Centering comes after setSize, so it uses the dialog's final size.
		alignWindow(d, CENTER_CENTER);	
		return d;
	}
}
