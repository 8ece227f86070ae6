/*
 * Starts the two demo entry points on the event thread and checks what they show. The PIN dialog's
 * output is caught by swapping System.out for a buffer. The labeled-component demo's frame is
 * searched for its fields and help icon. Each test disposes every window afterwards, so the next
 * one starts with none open.
 */
package com.rallavel.main;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.gui.custom.image.ImagePanel;
import com.rallavel.main.gui.custom.labeledcomponents.AbstractLabeledComponent;
import com.rallavel.main.gui.dialogs.PinRequestDialog;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The demo programs start and do what the README says.
 */
public class BuildAndStartTest {

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void pinDemoPrintsThePinTypedOnTheKeypad() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// Queued without waiting for main to return, so the test thread stays free to find the
			// dialog and press its keys.
			later(() -> {
				PinRequestDialog.main(new String[0]);
				return null;
			});
			Window dialog = window("PIN required");
			click(dialog, "1");
			click(dialog, "2");
			click(dialog, "3");
			click(dialog, "OK");
			waitFor(() -> !dialog.isShowing());
		} finally {
			// Restored in finally, so a failing step doesn't leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("Entered pin was: 123"));
	}

	@Test
	public void labeledComponentDemoShowsTwoFieldsAndAHelpIcon() throws Exception {
		onEdt(() -> {
			try {
				AbstractLabeledComponent.main(new String[0]);
			} catch (CloneNotSupportedException e) {
				throw new IllegalStateException(e);
			}
		});
		// The demo frame is found by an empty title.
		Window frame = window("");
		assertEquals(2, all(frame, JTextField.class).size());
		assertNotNull(find(frame, ImagePanel.class, p -> true));
	}
}
