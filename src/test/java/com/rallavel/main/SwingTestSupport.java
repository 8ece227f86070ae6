package com.rallavel.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.rallavel.main.gui.listeners.WizardDialogResponseListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives Swing from tests: every action runs on the event thread, and a modal dialog opened by an
 * action is answered from the test thread while the dialog's own event loop runs.
 */
public final class SwingTestSupport {

	private static final long TIMEOUT = 15000;

	/** Runs on the event thread and waits for it; a modal dialog it opens does not block this. */
	public static void onEdt(Runnable action) {
		Future<Object> done = later(() -> {
			action.run();
			return null;
		});
		try {
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		if (done.isDone()) {
			result(done);
		}
	}

	/** Queues the call on the event thread and returns at once. */
	public static <T> Future<T> later(Callable<T> call) {
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeLater(task);
		return task;
	}

	public static <T> T result(Future<T> future) {
		try {
			return future.get(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("condition not met in time");
			}
			sleep(50);
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits for a showing window with this title. */
	public static Window window(String title) {
		Window[] found = new Window[1];
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
				if (w.isShowing() && title.equals(t)) {
					found[0] = w;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Every component of the type inside root, depth first. */
	public static <T extends Component> List<T> all(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}

	/** First component of the type inside root that passes the test, or null. */
	public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
		for (T c : all(root, type)) {
			if (test.test(c)) {
				return c;
			}
		}
		return null;
	}

	public static JButton button(Container root, String text) {
		JButton button = find(root, JButton.class, b -> text.equals(b.getText()));
		assertNotNull("button " + text, button);
		return button;
	}

	public static void click(Container root, String text) {
		JButton button = button(root, text);
		onEdt(button::doClick);
	}

	/** The message of the option pane inside a dialog. */
	public static String message(Window dialog) {
		return String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage());
	}

	/** Answers the showing input dialog with text and OK. */
	public static void answerInput(String text) {
		Window dialog = window("Input");
		onEdt(() -> find(dialog, JTextField.class, f -> true).setText(text));
		click(dialog, "OK");
	}

	/** A dialog and wizard listener that appends name and each event heard, such as "ok;". */
	public static WizardDialogResponseListener recorder(String name, StringBuilder events) {
		return new WizardDialogResponseListener() {
			@Override
			public void onOk() {
				events.append(name).append("ok;");
			}

			@Override
			public void onCancel() {
				events.append(name).append("cancel;");
			}

			@Override
			public void onReset() {
				events.append(name).append("reset;");
			}

			@Override
			public void onMovedToNextPanel() {
				events.append(name).append("next;");
			}

			@Override
			public void onMovedToPreviousPanel() {
				events.append(name).append("previous;");
			}
		};
	}

	public static void disposeAll() {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}
}
