/*
 * Base for modal dialogs that report the user's choice to registered listeners instead of
 * returning a value. Subclasses call fireOk, fireCancel or fireReset, each of which calls every
 * listener in the order they were added. okWasPressed records whether fireOk has run at least
 * once.
 */
package com.rallavel.main.gui.dialogs;

import com.google.common.collect.Lists;
import com.rallavel.main.gui.listeners.DialogResponseListener;
import com.rallavel.main.utils.log.LogUtils;

import java.awt.Frame;
import java.util.List;

import javax.swing.JDialog;

public class ResponseDialog extends JDialog {
    protected List<DialogResponseListener> listeners = Lists.newArrayList();
    private boolean okWasPressed = false;

    public ResponseDialog() {
        setModal(true);
    }

    public ResponseDialog(DialogResponseListener dialogResponseListener) {
        this();
        addDialogResponseListener(dialogResponseListener);
    }

    public ResponseDialog(String title) {
        this();
        setTitle(title);
    }

    /**
     * The modal argument is passed to JDialog but then overridden by setModal(true), so this
     * dialog ends up modal too.
     */
    public ResponseDialog(Frame parent, boolean modal) {
        super(parent, modal);
        setModal(true);
    }

    public void addDialogResponseListener(DialogResponseListener dialogResponseListener) {
        listeners.add(dialogResponseListener);
    }

    protected void fireOk() {
        // Set before the listeners run, so a listener sees okWasPressed as true. Nothing here sets
        // it back to false.
        okWasPressed = true;
        for (DialogResponseListener listener : listeners) {
            // The debug line sits inside the loop, so it logs once per listener and not at all
            // when none are registered.
            LogUtils.debug("Dialog returned OK.");
            listener.onOk();
        }
    }

    protected void fireCancel() {
        for (DialogResponseListener listener : listeners) {
            LogUtils.debug("Dialog cancelled.");
            listener.onCancel();
        }
    }

    protected void fireReset() {
        for (DialogResponseListener listener : listeners) {
            LogUtils.debug("Dialog data reseted.");
            listener.onReset();
        }
    }

    public boolean okWasPressed() {
        return okWasPressed;
    }
}
