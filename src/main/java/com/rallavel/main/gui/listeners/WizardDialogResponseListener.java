/*
 * Adds panel-navigation callbacks for wizard dialogs to the OK, Cancel and Reset callbacks.
 */
package com.rallavel.main.gui.listeners;

public interface WizardDialogResponseListener extends DialogResponseListener {

    void onMovedToNextPanel();

    void onMovedToPreviousPanel();
}
