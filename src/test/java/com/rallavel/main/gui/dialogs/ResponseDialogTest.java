package com.rallavel.main.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallavel.main.gui.listeners.DialogResponseListener;
import com.rallavel.main.utils.ui.UIUtils;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * Job 7: response dialogs.
 */
public class ResponseDialogTest {

	private static DialogResponseListener recorder(final String name, final StringBuilder events) {
		return new DialogResponseListener() {
			@Override
			public void onOk() {
				events.append(name).append(" ok;");
			}

			@Override
			public void onCancel() {
				events.append(name).append(" cancel;");
			}

			@Override
			public void onReset() {
				events.append(name).append(" reset;");
			}
		};
	}

	@Test
	public void listenersHearOkCancelAndResetInOrder() {
		JPanel content = new JPanel();
		ResponseDialog dialog = UIUtils.createResponseDialog("Edit", content, 300, 200, false);
		assertEquals("Edit", dialog.getTitle());
		assertEquals(content, dialog.getContentPane());
		assertFalse(dialog.isModal());
		StringBuilder events = new StringBuilder();
		dialog.addDialogResponseListener(recorder("first", events));
		dialog.addDialogResponseListener(recorder("second", events));

		dialog.fireReset();
		dialog.fireCancel();
		assertFalse(dialog.okWasPressed());
		dialog.fireOk();
		assertTrue(dialog.okWasPressed());
		assertEquals("first reset;second reset;first cancel;second cancel;first ok;second ok;", events.toString());
		dialog.dispose();
	}
}
