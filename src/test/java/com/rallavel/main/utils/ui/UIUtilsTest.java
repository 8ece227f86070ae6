/*
 * Builds real Swing windows to check UIUtils helpers and UITestUtils, which finds components by
 * name and drives them. The first test shows a frame holding a named label, a labeled text field,
 * a combo box, a long table and a button. It then types, selects, scrolls, clicks and presses keys
 * through the helpers, checking each result. The second test searches a nested form for labeled
 * components and disables its children; the third checks text builders and key matching without
 * any window.
 */
package com.rallavel.main.utils.ui;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.gui.custom.PowerTable;
import com.rallavel.main.gui.custom.labeledcomponents.LabeledCheckBox;
import com.rallavel.main.gui.custom.labeledcomponents.LabeledStringField;

import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

/**
 * UI helpers, and UITestUtils driving a window by component names.
 */
public class UIUtilsTest {

	/**
	 * Holder exposes the frame only through getFrame, the getter name passed to
	 * waitForWindowFieldToBecomeVisible.
	 */
	public static class Holder {
		private JFrame frame;

		public JFrame getFrame() {
			return frame;
		}
	}

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void uiTestUtilsDrivesAWindowByComponentNames() throws Exception {
		Holder holder = new Holder();
		holder.frame = UIUtils.createJFrame(400, 300, UIUtils.CENTER_CENTER, "Form", false);
		JLabel caption = new JLabel("Name:");
		caption.setName("Name:");
		LabeledStringField name = new LabeledStringField(100, "Name:", 100, null);
		JComboBox<String> colour = new JComboBox<String>(new String[] { "red", "blue" });
		colour.setName("Colour");
		JTable table = new JTable(50, 1);
		table.setName("Table");
		JScrollPane tableScroll = new JScrollPane(table);
		tableScroll.setPreferredSize(new Dimension(100, 80));
		JButton go = new JButton("Go");
		go.setName("Go");
		StringBuilder clicks = new StringBuilder();
		go.addActionListener(e -> clicks.append("go;"));
		// Components are added and the frame is shown on the event thread. The waits below hold
		// the test until the frame and the Go button can be seen.
		onEdt(() -> {
			JPanel panel = new JPanel();
			panel.add(caption);
			panel.add(name);
			panel.add(colour);
			panel.add(tableScroll);
			panel.add(go);
			holder.frame.setContentPane(panel);
			holder.frame.setVisible(true);
		});
		UITestUtils.waitForWindowToBecomeVisible(holder.frame);
		UITestUtils.waitForWindowFieldToBecomeVisible(holder, "getFrame");
		UITestUtils.waitForComponentContainerToBecomeVisible(holder.frame, "Go");
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// CENTER_CENTER centres the 400 by 300 frame; on a 1920 by 1080 screen, for example, it
		// sits at (760, 390).
		assertEquals(new Point((screen.width - 400) / 2, (screen.height - 300) / 2), holder.frame.getLocation());

		// The plain label is also named "Name:", yet the text reaches the labeled field, as the
		// next assert checks.
		UITestUtils.typeInto(holder.frame, "Name:", "Ann");
		assertEquals("Ann", name.getValue());
		assertSame(name, UIUtils.findLabeledComponentByFieldName(holder.frame, "Name:"));
		// Searching for that name with the JButton type finds nothing, because the type narrows
		// the search.
		assertNull(UIUtils.findComponentByNameInside(holder.frame, JButton.class, "Name:"));
		UITestUtils.selectComboBoxIndex(holder.frame, "Colour", 1);
		assertEquals("blue", colour.getSelectedItem());
		// Row 49 is the last of 50 rows, far below the 80-pixel view, so scrolling to the last
		// element must move the viewport down.
		UITestUtils.selectTableIndex(holder.frame, "Table", 49);
		assertEquals(49, table.getSelectedRow());
		onEdt(() -> UIUtils.scrollTableToLastElement(table));
		assertTrue(tableScroll.getViewport().getViewPosition().y > 0);
		UITestUtils.clickButton(holder.frame, "Go");
		// Once the listeners are removed, the second click records nothing, which leaves a single
		// "go;".
		UIUtils.removeActionListeners(go);
		UITestUtils.clickButton(holder.frame, "Go");
		assertEquals("go;", clicks.toString());

		// focus coming back selects the whole text, so the key replaces it
		onEdt(go::requestFocus);
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == go);
		onEdt(name::requestFocus);
		// Focus lands on the text field inside the labeled component, not on the wrapper that
		// requestFocus was called on.
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == name.getComponent());
		UITestUtils.pressKey(KeyEvent.VK_X, 0);
		waitFor(() -> "x".equals(name.getValue()));
	}

	@Test
	public void childrenAreFoundAndEnabledDownToLabeledComponents() {
		JPanel form = new JPanel();
		JTabbedPane tabs = new JTabbedPane();
		JButton save = new JButton("Save");
		tabs.addTab("Main", save);
		LabeledCheckBox active = new LabeledCheckBox(100, "Active:", 20, true);
		form.add(tabs);
		form.add(active);
		form.add(new PowerTable<String>());
		// Only the labeled check box is listed; the tabbed pane, its button and the PowerTable are
		// not labeled components.
		assertEquals(Arrays.asList(active), UIUtils.getAllLabeledComponentsInside(form));

		UIUtils.enabledDisableChildren(form, false);
		// The tabbed pane itself stays enabled, while the button on its tab and the check box
		// inside the labeled component are disabled.
		assertTrue(tabs.isEnabled());
		assertFalse(save.isEnabled());
		assertFalse(active.getComponent().isEnabled());
	}

	@Test
	public void textHelpersAndKeyCombinations() {
		assertEquals("<html>Fix:<br/><ul><li style=\"color: red\">a</li><li style=\"color: red\">b</li></ul></html>",
				UIUtils.errorListToHtmlBullets("Fix:", Arrays.asList("a", "b")));
		// CRLF follows every item, including the last.
		assertEquals("a\r\nb\r\n", UIUtils.listAsMultilineString(Arrays.asList("a", "b")));
		JButton source = new JButton();
		KeyEvent ctrlShiftS = new KeyEvent(source, KeyEvent.KEY_PRESSED, 0,
				InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_S, 's');
		// The extra Shift in the event does not prevent a match for Ctrl with S, while asking for
		// Alt instead of Ctrl gives no match.
		assertTrue(UIUtils.wasKeyCombinationPressed(ctrlShiftS, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S));
		assertFalse(UIUtils.wasKeyCombinationPressed(ctrlShiftS, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_S));
	}
}
