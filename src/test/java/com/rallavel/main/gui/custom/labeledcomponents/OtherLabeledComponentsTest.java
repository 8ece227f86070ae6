/*
 * Checks the labeled form fields one at a time. Each test builds a component with a start value,
 * works it through its value methods, its text document or its child buttons, and asserts what
 * getValue returns. Tests that click buttons or move focus run Swing work through onEdt and poll
 * with waitFor. The TemporaryFolder rule supplies a real directory for the folder chooser test.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The other labeled components.
 */
public class OtherLabeledComponentsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void componentsShowTheValueTheyWereGiven() throws Exception {
		Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-15");
		assertTrue(new LabeledCheckBox(100, "Active:", 20, true).getValue());
		assertEquals(day, new LabeledDateChooser(100, "Day:", 100, day).getValue());
		assertEquals(Integer.valueOf(5), new LabeledSpinner(100, "Count:", 50, 5).getValue());
		// clear() does not empty a LabeledLabel. After setValue("43"), clear() brings back "42",
		// the text given to the constructor.
		LabeledLabel total = new LabeledLabel(100, "Total:", 80, "42");
		assertEquals("42", total.getValue());
		total.setValue("43");
		total.clear();
		assertEquals("42", total.getValue());
		// A null start text reads back as an empty string, not as null.
		assertEquals("", new LabeledLabel(100, "Total:", 80, null).getValue());
	}

	@Test
	public void comboClearButtonClearsAndMandatoryComboHasNone() {
		LabeledComboBox<String> combo = new LabeledComboBox<String>(100, "Colour:", 100, null);
		combo.addItem("red");
		combo.addItem("blue");
		combo.setValue("blue");
		assertEquals("blue", combo.getValue());
		// The clear button is told apart from the combo's other buttons by having an icon. doClick
		// runs on the event thread because it fires Swing listeners.
		onEdt(find(combo.getComponent(), JButton.class, b -> b.getIcon() != null)::doClick);
		assertNull(combo.getValue());
		// The extra true argument builds a combo that has no clear button, so the same search
		// returns null.
		assertNull(find(new LabeledComboBox<String>(100, "Colour:", 100, null, true).getComponent(), JButton.class, b -> b.getIcon() != null));
	}

	@Test
	public void textPaneCapsItsLength() throws Exception {
		LabeledTextPane notes = new LabeledTextPane(100, "Notes:", 200, 80, "abc");
		notes.setMaxLength(5);
		// Inserting "def" after "abc" would make six characters, over the cap of five, so the
		// whole insert is dropped rather than cut to fit. Inserting "de" then brings the text to
		// exactly five characters, and it is kept.
		notes.getTextArea().getDocument().insertString(3, "def", null);
		assertEquals("abc", notes.getValue());
		notes.getTextArea().getDocument().insertString(3, "de", null);
		assertEquals("abcde", notes.getValue());
	}

	@Test
	public void timeChooserFillsItsStepsAndKeepsItsValue() throws Exception {
		Date nineThirty = new SimpleDateFormat("HH:mm").parse("09:30");
		LabeledTimeChooser time = new LabeledTimeChooser(100, "Time:", 80, nineThirty, true);
		assertEquals(nineThirty, time.getValue());
		// For the hour range 8 to 17, the asserts expect eleven hour items with "17" at index 9.
		// For a step of 20, they expect "40" at index 2 of the minutes box.
		time.init(8, 17, 20);
		assertEquals(11, time.hourComboBox.getItemCount());
		assertEquals("17", time.hourComboBox.getItemAt(9));
		assertEquals("40", time.minutesComboBox.getItemAt(2));
		// Setting null gives null back, not a default time.
		time.setValue(null);
		assertNull(time.getValue());
	}

	@Test
	public void zipCodeSplitsIntoTwoBoxesAndJumpsWhenTheFirstIsFull() {
		LabeledZipCodeField zip = new LabeledZipCodeField(100, "Zip:", 100, "1234-567");
		assertEquals("1234-567", zip.getValue());
		// The two boxes are children 0 and 2 of the panel; child 1, which sits between them, is
		// not read.
		JTextField first = (JTextField) zip.getComponent().getComponent(0);
		JTextField second = (JTextField) zip.getComponent().getComponent(2);
		JFrame frame = new JFrame();
		// The field is cleared, shown in a real frame and given focus first, because the jump to
		// the second box moves keyboard focus, and that needs a shown window.
		onEdt(() -> {
			zip.setValue(null);
			frame.add(zip);
			frame.pack();
			frame.setVisible(true);
			first.requestFocus();
		});
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == first);
		// setText replaces the whole text each time, so the four-digit text that follows the
		// five-digit one is what fills the first box. Focus is waited for only after that.
		onEdt(() -> first.setText("12345"));
		onEdt(() -> first.setText("9876"));
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == second);
		onEdt(() -> second.setText("5432"));
		// Likewise, the value read below takes the last text of the second box, "543", joined to
		// the first box with a dash.
		onEdt(() -> second.setText("543"));
		assertEquals("9876-543", zip.getValue());
	}

	@Test
	public void selectFolderButtonTakesTheChosenFolder() {
		LabeledSelectFolder target = new LabeledSelectFolder(100, "Folder:", 200, null);
		// The click is handed to later from inside onEdt, so onEdt returns while the chooser
		// window is open and the test can find that window by its title.
		onEdt(() -> later(() -> {
			find(target.getComponent(), JButton.class, b -> true).doClick();
			return null;
		}));
		JFileChooser chooser = find(window("Open"), JFileChooser.class, c -> true);
		assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
		onEdt(() -> {
			chooser.setSelectedFile(folder.getRoot());
			chooser.approveSelection();
		});
		// The value is set only after approveSelection lets the chooser return, so it is polled
		// rather than read at once. The value is the folder's path string.
		waitFor(() -> folder.getRoot().getPath().equals(target.getValue()));
	}
}
