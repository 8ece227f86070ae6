/*
 * Reports problems to the user through DialogBox and to the log through LogUtils; showError does
 * both, while showWarning and showInfo only show a dialog.
 */
package com.rallavel.main.gui.custom.error;

import com.rallavel.main.utils.log.LogUtils;

public class Notifications {

	/**
	 * Writes the message, any non-empty comments and the exception text as one debug entry on
	 * separate lines. It adds an error entry holding just the message only when an exception is
	 * given.
	 */
	public static void log(String mMessage, Exception mException,
			String mComments) {
		String exceptionMessage = "";
		if (mException != null) {
			exceptionMessage = mException.toString();
		}
		if (mComments != null && !mComments.equals("")) {
			mComments += "\r\n";
		} else {
			mComments = "";
		}
		LogUtils.debug(mMessage + "\r\n" + mComments + exceptionMessage);
		if (mException != null) {
			LogUtils.error(mMessage);
		}
	}

	public static void showWarning(String mMessage) {
		DialogBox.show(mMessage, DialogBox.WARNING);

	}

	public static void showError(String mMessage) {
		showError(mMessage, null, "");
	}

	public static void showError(String mMessage, Exception mException,
			String mComments) {

		DialogBox.show(mMessage
				+ ((mException == null) ? "" : "\r\n" + mException.toString()),
				DialogBox.ERROR);
		log(mMessage, mException, mComments);
	}

	public static void showInfo(String message) {
		DialogBox.show(message, DialogBox.INFORMATION);
	}
}
