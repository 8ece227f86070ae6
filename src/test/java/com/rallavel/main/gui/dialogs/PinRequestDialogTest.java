/*
 * Opens PinRequestDialog on screen and works its keypad buttons, the keyboard, and its OK and
 * Cancel buttons, logging listener events in a shared string. show sets whether an empty PIN is
 * allowed before making the dialog visible, then returns the window found by its title.
 */
package com.rallavel.main.gui.dialogs;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.rallavel.main.utils.ui.UITestUtils;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Test;

/**
 * PIN entry.
 */
public class PinRequestDialogTest {

	private final StringBuilder events = new StringBuilder();

	@After
	public void tearDown() {
		disposeAll();
	}

	private PinRequestDialog show(boolean nullAllowed) {
		PinRequestDialog dialog = result(later(PinRequestDialog::new));
		dialog.setNullAllowed(nullAllowed);
		dialog.addDialogResponseListener(recorder("", events));
		later(() -> {
			dialog.setVisible(true);
			return null;
		});
		return (PinRequestDialog) window("PIN required");
	}

	@Test
	public void keypadAndKeyboardTypeIntoAMaskedField() throws Exception {
		PinRequestDialog dialog = show(false);
		JPasswordField field = find(dialog, JPasswordField.class, f -> true);
		// A non-zero echo character means the typed digits are masked.
		assertNotEquals(0, field.getEchoChar());
		click(dialog, "1");
		click(dialog, "2");
		click(dialog, "3");
		// "<-" removes the last digit and leaves "12". The real key press of 7 reaches the field
		// only once the field holds focus, and it gives "127".
		click(dialog, "<-");
		waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == field);
		UITestUtils.pressKey(KeyEvent.VK_7, 100);
		waitFor(() -> "127".equals(dialog.getPin()));
		click(dialog, "OK");
		assertEquals("ok;", events.toString());
	}

	@Test
	public void emptyPinIsRefusedUnlessAllowed() {
		Window dialog = show(false);
		// With empty PINs not allowed, OK shows an error and the listeners hear no ok, so only the
		// later Cancel is logged.
		click(dialog, "OK");
		Window error = window("Error!");
		assertEquals("An empty value is not allowed.", message(error));
		click(error, "OK");
		click(dialog, "Cancel");
		assertEquals("cancel;", events.toString());
		onEdt(dialog::dispose);

		// The same empty OK is accepted once empty PINs are allowed, and getPin then returns an
		// empty string.
		PinRequestDialog allowed = show(true);
		click(allowed, "OK");
		assertEquals("cancel;ok;", events.toString());
		assertEquals("", allowed.getPin());
	}
}
