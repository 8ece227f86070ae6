/*
 * Modal response dialog that adds next-page and previous-page notifications for wizards. Every
 * constructor leaves the dialog modal. Each fire method casts every registered listener to
 * WizardDialogResponseListener, so any other kind of listener causes a ClassCastException.
 */
package com.rallavel.main.gui.custom.wizard;

import com.rallavel.main.gui.dialogs.ResponseDialog;
import com.rallavel.main.gui.listeners.DialogResponseListener;
import com.rallavel.main.gui.listeners.WizardDialogResponseListener;
import com.rallavel.main.utils.log.LogUtils;

import java.awt.Frame;

public abstract class WizardResponseDialog extends ResponseDialog {

  public WizardResponseDialog() {
    setModal(true);
  }

  public WizardResponseDialog(String title) {
    this();
    setTitle(title);
  }

  /**
   * Creates the dialog with the given parent; the dialog is always made modal.
   */
  public WizardResponseDialog(Frame mParent, boolean modal) {
    super(mParent, modal);
    setModal(true);
  }

  // ---------------------------------------------- helper methods
  public void fireNextPanel() {
    for (DialogResponseListener listener : listeners) {
      // The debug line is written once per listener, so nothing is logged when no listener is
      // registered.
      LogUtils.debug("Wizard moved to next.");
      ((WizardDialogResponseListener) listener).onMovedToNextPanel();
    }
  }

  public void firePreviousPanel() {
    for (DialogResponseListener listener : listeners) {
      LogUtils.debug("Wizard moved to previous.");
      ((WizardDialogResponseListener) listener).onMovedToPreviousPanel();
    }
  }

}
