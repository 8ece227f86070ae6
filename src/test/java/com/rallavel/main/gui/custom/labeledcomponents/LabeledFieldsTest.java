/*
 * Checks the labeled text fields: typed getters and setters, the length cap, red text while the
 * text doesn't parse, the red label of a mandatory field, the help icon's dialog, and Enter moving
 * focus. Fields are built without a window, except where focus needs a showing frame. tearDown
 * disposes every window.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.gui.custom.image.ImagePanel;

import java.awt.Color;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Test;

/**
 * Labeled text fields.
 */
public class LabeledFieldsTest {

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void fieldsReadAndWriteTypedValuesAndCapTheirLength() {
		LabeledStringField name = new LabeledStringField(100, "Name:", 100, "Ann");
		LabeledIntegerField age = new LabeledIntegerField(100, "Age:", 50, 42);
		LabeledLongField id = new LabeledLongField(100, "Id:", 50, 7L);
		LabeledFloatField weight = new LabeledFloatField(100, "Weight:", 50, 1.5f);
		// A null starting value reads back as null.
		LabeledBigDecimalField price = new LabeledBigDecimalField(100, "Price:", 50, null);
		assertEquals("Ann", name.getValue());
		assertEquals(Integer.valueOf(42), age.getValue());
		assertEquals(Long.valueOf(7), id.getValue());
		assertEquals(Float.valueOf(1.5f), weight.getValue());
		assertNull(price.getValue());
		// A decimal comma is accepted: "12,5" reads as 12.5.
		price.getComponent().setText("12,5");
		assertEquals(new BigDecimal("12.5"), price.getValue());
		age.setValue(43);
		assertEquals("43", age.getComponent().getText());

		// With a cap of 4, "Ann" plus "a" fills it. The "b" is then refused whole, leaving "Anna".
		name.setMaxLength(4);
		name.append("a");
		name.append("b");
		assertEquals("Anna", name.getValue());
	}

	@Test
	public void textTurnsRedOnlyWhileItDoesNotValidate() {
		LabeledIntegerField age = new LabeledIntegerField(100, "Age:", 50, 42);
		// The colour follows each text change: "abc" is not an integer, so the text turns red, and
		// "12" brings black back. For the decimal field, "12,5" counts as valid.
		age.getComponent().setText("abc");
		assertEquals(Color.red, age.getComponent().getForeground());
		age.getComponent().setText("12");
		assertEquals(Color.black, age.getComponent().getForeground());

		LabeledBigDecimalField price = new LabeledBigDecimalField(100, "Price:", 50, null);
		price.getComponent().setText("12,5");
		assertEquals(Color.black, price.getComponent().getForeground());
	}

	@Test
	public void mandatoryLabelIsRed() {
		// The fifth argument, true, marks the field mandatory.
		assertEquals(Color.RED, new LabeledStringField(100, "Name:", 100, null, true).getLabel().getForeground());
	}

	@Test
	public void helpIconOpensTheHelpText() {
		LabeledStringField name = new LabeledStringField(100, "Name:", 100, null);
		name.setHelpText("Your full name");
		ImagePanel icon = find(name, ImagePanel.class, p -> true);
		later(() -> {
			// The click is queued, so the test thread stays free to read and close the dialog it
			// opens.
			icon.dispatchEvent(new MouseEvent(icon, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			return null;
		});
		Window help = window("Information!");
		assertTrue(message(help), message(help).contains("Your full name"));
		click(help, "OK");
	}

	@Test
	public void enterMovesFocusToTheNextField() {
		LabeledStringField first = new LabeledStringField(100, "First:", 100, null);
		LabeledStringField second = new LabeledStringField(100, "Second:", 100, null);
		JFrame frame = new JFrame();
		onEdt(() -> {
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
			panel.add(first);
			panel.add(second);
			frame.setContentPane(panel);
			frame.pack();
			frame.setVisible(true);
			first.requestFocus();
		});
		// Focus is polled, since requestFocus only asks and the frame must show before the field
		// takes focus.
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == first.getComponent());
		// A KEY_PRESSED of VK_ENTER on the first field must hand focus to the second, the next
		// field in the panel.
		onEdt(() -> first.getComponent().dispatchEvent(
				new KeyEvent(first.getComponent(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == second.getComponent());
	}
}
