/*
 * Drives the message and question dialogs from the test thread. Each call that opens a dialog is
 * queued with later. The test finds the window by its title, clicks a button and reads the answer
 * from the future. tearDown disposes any window a failing test leaves open.
 */
package com.rallavel.main.gui.custom.error;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.rallavel.main.utils.ui.UIUtils;

import java.awt.Window;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;

/**
 * Message and question dialogs.
 */
public class DialogsTest {

	@After
	public void tearDown() {
		disposeAll();
	}

	@Test
	public void dialogBoxTurnsTheButtonChosenIntoAnAnswerCode() {
		// Each button maps to one of DialogBox's answer codes: Yes here, Cancel and No below.
		Future<Integer> yes = later(() -> DialogBox.show("Save?", DialogBox.YES_NO_QUESTION));
		click(window("Question!"), "Yes");
		assertEquals(DialogBox.YES_OPTION, (int) result(yes));

		Future<Integer> cancel = later(() -> DialogBox.show("Save?", DialogBox.YES_NO_CANCEL_QUESTION));
		click(window("Question!"), "Cancel");
		assertEquals(DialogBox.CANCEL_OPTION, (int) result(cancel));

		Future<Integer> no = later(() -> DialogBox.show("Save?", DialogBox.YES_NO_CANCEL_QUESTION, 2, null));
		click(window("Question!"), "No");
		assertEquals(DialogBox.NO_OPTION, (int) result(no));

		Future<Integer> warning = later(() -> DialogBox.show("Careful", DialogBox.WARNING));
		click(window("Warning!"), "OK");
		// A warning offers only OK, and its show returns -1.
		assertEquals(-1, (int) result(warning));
	}

	@Test
	public void notificationsShowTheExceptionUnderTheMessage() {
		later(() -> {
			Notifications.showError("Failed", new IllegalStateException("disk full"), "while saving");
			return null;
		});
		Window error = window("Error!");
		// The message is the text, then a CRLF, then the exception's class and message; the extra
		// "while saving" argument does not appear in it.
		assertEquals("Failed\r\njava.lang.IllegalStateException: disk full", message(error));
		click(error, "OK");
		later(() -> {
			Notifications.showInfo("Saved");
			return null;
		});
		assertEquals("Saved", message(window("Information!")));
	}

	@Test
	public void uiUtilsAskTheUser() {
		Future<Boolean> confirmed = later(() -> UIUtils.confirm("Proceed?"));
		click(window("Question"), "No");
		assertFalse(result(confirmed));

		Future<String> name = later(() -> UIUtils.input("Name?"));
		answerInput("Ann");
		assertEquals("Ann", result(name));

		Future<Integer> number = later(() -> UIUtils.integerInput("How many?"));
		// "many" is not a number, so a "Message" dialog reports it and the input dialog comes
		// back. The second answer, "7", is then returned as an Integer.
		answerInput("many");
		Window invalid = window("Message");
		assertEquals("Invalid number.", message(invalid));
		click(invalid, "OK");
		answerInput("7");
		assertEquals(Integer.valueOf(7), result(number));

		Future<Integer> cancelled = later(() -> UIUtils.integerInput("How many?"));
		// Cancelling the input gives null rather than a number.
		click(window("Input"), "Cancel");
		assertNull(result(cancelled));
	}
}
