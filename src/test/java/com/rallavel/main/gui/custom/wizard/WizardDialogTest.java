/*
 * Drives WizardDialog through its Next, Previous, Finish and Cancel buttons and checks the order
 * of events in one shared log. CountingPanel writes its setupData and afterWizardFinished calls
 * into that log, and the listener added by show writes the dialog's next, previous, ok and cancel
 * events. A single string therefore shows how panel calls and listener calls interleave. The
 * context held by the dialog counts how many times setupData ran.
 */
package com.rallavel.main.gui.custom.wizard;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Test;

/**
 * The wizard.
 */
public class WizardDialogTest {

	private final StringBuilder events = new StringBuilder();

	/** Records its setups and finish, and counts visits in the shared context. */
	class CountingPanel extends WizardPanel<Integer, String, Object> {
		CountingPanel(String setup) {
			super(setup);
		}

		@Override
		public void setupData(String data) {
			events.append("setup ").append(data).append(';');
			// The context starts as null, so the first setup stores 1 and each later setup adds 1.
			setContext(getContext() == null ? 1 : getContext() + 1);
		}

		@Override
		public Object getData() {
			return null;
		}

		@Override
		public void afterWizardFinished() {
			events.append("finished;");
		}
	}

	@After
	public void tearDown() {
		disposeAll();
	}

	/**
	 * Builds the dialog through later and waits for the result, then adds the panels and the
	 * recorder. It opens the dialog through later so that showing it does not hold the test
	 * thread. Waiting for the title "Setup Step 1 of N" makes sure the first panel is on screen
	 * before any click.
	 */
	private WizardDialog<Integer> show(WizardPanel<Integer, ?, ?>... panels) {
		WizardDialog<Integer> wizard = result(later(() -> new WizardDialog<Integer>("Setup")));
		for (WizardPanel<Integer, ?, ?> panel : panels) {
			wizard.addPanel(panel);
		}
		wizard.addDialogResponseListener(recorder("", events));
		later(() -> {
			wizard.setVisible(true);
			return null;
		});
		window("Setup Step 1 of " + panels.length);
		return wizard;
	}

	@Test
	public void wizardStepsThroughItsPanelsAndFinishes() {
		CountingPanel reloaded = new CountingPanel("b");
		reloaded.setAlwaysReload(true);
		WizardDialog<Integer> wizard = show(new SimpleTextPanel<Integer>("Welcome", "Hello"), new CountingPanel("a"), reloaded);
		assertFalse(button(wizard, "Finish").isEnabled());
		assertFalse(button(wizard, "Previous").isEnabled());
		click(wizard, "Next");
		click(wizard, "Next");
		assertEquals("Setup Step 3 of 3", wizard.getTitle());
		assertTrue(button(wizard, "Finish").isEnabled());
		assertFalse(button(wizard, "Next").isEnabled());
		click(wizard, "Previous");
		click(wizard, "Next");
		// The count is three: a is set up once, and b twice because setAlwaysReload sets it up
		// again on each visit. Returning to a with Previous does not set a up again.
		assertEquals(Integer.valueOf(3), wizard.getContext());
		click(wizard, "Finish");
		// Each panel's setupData is logged before the listeners hear the next that showed it. ok
		// comes before the two CountingPanel afterWizardFinished calls, and the welcome panel logs
		// nothing.
		assertEquals("setup a;next;setup b;next;previous;setup b;next;ok;finished;finished;", events.toString());
	}

	@Test
	public void cancelAndClosingAskFirst() {
		WizardDialog<Integer> wizard = show(new SimpleTextPanel<Integer>("Welcome", "Hello"));
		click(wizard, "Cancel");
		// Answering No keeps the wizard open, and the listeners are told nothing.
		click(window("Question"), "No");
		assertEquals("", events.toString());
		// Closing the window from its frame raises the same question as the Cancel button.
		onEdt(() -> wizard.dispatchEvent(new WindowEvent(wizard, WindowEvent.WINDOW_CLOSING)));
		Window question = window("Question");
		assertEquals("Are you sure you want to cancel this wizard?", message(question));
		click(question, "Yes");
		assertEquals("cancel;", events.toString());
	}
}
