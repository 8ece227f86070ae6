/*
 * Builds a non-modal response dialog with UIUtils.createResponseDialog and fires its reset, cancel
 * and ok events directly, without showing the dialog. Two listeners log each event with their own
 * prefix, so the log shows every event reaching the listeners in the order they were added.
 */
package com.rallavel.main.gui.dialogs;

import static com.rallavel.main.SwingTestSupport.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.utils.ui.UIUtils;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Response dialogs.
 */
public class ResponseDialogTest {

	@Test
	public void listenersHearOkCancelAndResetInOrder() {
		JPanel content = new JPanel();
		ResponseDialog dialog = UIUtils.createResponseDialog("Edit", content, 300, 200, false);
		assertEquals("Edit", dialog.getTitle());
		assertEquals(content, dialog.getContentPane());
		assertFalse(dialog.isModal());
		StringBuilder events = new StringBuilder();
		dialog.addDialogResponseListener(recorder("first ", events));
		dialog.addDialogResponseListener(recorder("second ", events));

		dialog.fireReset();
		dialog.fireCancel();
		// okWasPressed stays false after reset and cancel and becomes true only after fireOk.
		assertFalse(dialog.okWasPressed());
		dialog.fireOk();
		assertTrue(dialog.okWasPressed());
		assertEquals("first reset;second reset;first cancel;second cancel;first ok;second ok;", events.toString());
		dialog.dispose();
	}
}
