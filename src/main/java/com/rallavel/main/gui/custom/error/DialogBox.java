/*
 * Shows localized modal Swing dialogs by kind and turns the pressed button into this class's own
 * answer codes. Callers pick a kind from the first group of constants and compare the return value
 * with the second group. Button texts and titles come from I18nUtilsSupport, with "!" appended to
 * each title. Both show overloads run the same switch: the first has no parent and makes Yes the
 * default button, the second takes a parent and a chosen default button.
 */
package com.rallavel.main.gui.custom.error;

import com.rallavel.main.utils.i18n.I18nUtilsSupport;

import java.awt.Component;

import javax.swing.JOptionPane;

public class DialogBox {

	// Tipo de caixa de dialogo
	public final static int YES_NO_QUESTION = 0;
	public final static int YES_NO_CANCEL_QUESTION = 1;
	public final static int INFORMATION = 2;
	public final static int WARNING = 3;
	public final static int ERROR = 4;

	/**
	 * Answer codes start at 100, so they never equal a dialog kind or the -1 that show returns for
	 * message-only dialogs.
	 */
	public final static int YES_OPTION = 100;
	public final static int NO_OPTION = 101;
	public final static int CANCEL_OPTION = 102;

	public static int show(String mMessage, int mType) {
		// -1 stays the result for INFORMATION, WARNING, ERROR and any unknown kind; an unknown
		// kind shows nothing.
		int result = -1;
		switch (mType) {
		case YES_NO_QUESTION:
			Object[] options = { I18nUtilsSupport.getString("yes"),
					I18nUtilsSupport.getString("no") };

			int resultOption = JOptionPane
					.showOptionDialog(
							null,
							mMessage,
							I18nUtilsSupport.getString("question") + "!",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null, // do not use a custom Icon
							options, // the titles of buttons
							options[0]); // default button title
			// JOptionPane returns the index of the pressed button, or -1 when the dialog is
			// closed, so closing it counts as No here.
			if (resultOption == 0) {
				result = DialogBox.YES_OPTION;
			} else
				result = DialogBox.NO_OPTION;
			break;
		case YES_NO_CANCEL_QUESTION:
			Object[] options2 = { 
					I18nUtilsSupport.getString("yes"),
					I18nUtilsSupport.getString("no"),
					I18nUtilsSupport.getString("cancel") 
					};
			int resultOption2 = JOptionPane.showOptionDialog(null, mMessage,
					I18nUtilsSupport.getString("question") + "!", JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options2, options2[0]);
			// Here a closed dialog (-1) falls to the last branch and counts as Cancel.
			if (resultOption2 == 0) {
				result = DialogBox.YES_OPTION;
			} else if (resultOption2 == 1) {
				result = DialogBox.NO_OPTION;
			} else {
				result = DialogBox.CANCEL_OPTION;
			}
			break;
		case INFORMATION:
			JOptionPane.showMessageDialog(null, mMessage,
					I18nUtilsSupport.getString("information") + "!",
					JOptionPane.INFORMATION_MESSAGE);
			break;
		case WARNING:
			JOptionPane.showMessageDialog(null, mMessage, I18nUtilsSupport.getString("warning")
					+ "!", JOptionPane.WARNING_MESSAGE);
			break;
		case ERROR:
			JOptionPane.showMessageDialog(null, mMessage, I18nUtilsSupport.getString("error") + "!",
					JOptionPane.ERROR_MESSAGE);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * mDeFault indexes the button array, so it must be 0 or 1 for a yes/no question and 0 to 2
	 * with Cancel; for example, 2 on a yes/no question throws ArrayIndexOutOfBoundsException.
	 * Message-only kinds ignore it.
	 */
	public static int show(String mMessage, int mType, int mDeFault,
			Component mParent) {
		int result = -1;
		switch (mType) {
		case YES_NO_QUESTION:
			Object[] options = { I18nUtilsSupport.getString("yes"), I18nUtilsSupport.getString("no") };

			int resultOption = JOptionPane
					.showOptionDialog(
							mParent,
							mMessage,
							I18nUtilsSupport.getString("question") + "!",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null, // do not use a custom Icon
							options, // the titles of buttons
							options[mDeFault]); // default button title
			if (resultOption == 0) {
				result = DialogBox.YES_OPTION;
			} else
				result = DialogBox.NO_OPTION;
			break;
		case YES_NO_CANCEL_QUESTION:
			Object[] options2 = {
					I18nUtilsSupport.getString("yes"),
					I18nUtilsSupport.getString("no"),
					I18nUtilsSupport.getString("cancel") 
					};
			int resultOption2 = JOptionPane
					.showOptionDialog(mParent, mMessage, I18nUtilsSupport
							.getString("question") + "!",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options2,
							options2[mDeFault]);

			if (resultOption2 == 0) {
				result = DialogBox.YES_OPTION;
			} else if (resultOption2 == 1) {
				result = DialogBox.NO_OPTION;
			} else {
				result = DialogBox.CANCEL_OPTION;
			}
			break;

		case INFORMATION:
			JOptionPane.showMessageDialog(mParent, mMessage, I18nUtilsSupport
					.getString("information")
					+ "!", JOptionPane.INFORMATION_MESSAGE);
			break;
		case WARNING:
			JOptionPane.showMessageDialog(mParent, mMessage, I18nUtilsSupport
					.getString("warning")
					+ "!", JOptionPane.WARNING_MESSAGE);
			break;
		case ERROR:
			JOptionPane.showMessageDialog(mParent, mMessage, I18nUtilsSupport.getString("error")
					+ "!", JOptionPane.ERROR_MESSAGE);
			break;
		default:
			break;
		}
		return result;
	}

}
