/*
 * Callbacks a ResponseDialog invokes when its user chooses OK, Cancel or Reset.
 */
package com.rallavel.main.gui.listeners;

public interface DialogResponseListener {
    void onOk();

    void onCancel();

    void onReset();
}
