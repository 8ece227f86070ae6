/*
 * Modal dialog that collects a PIN, typed into a password field or tapped on an on-screen keypad,
 * and reports OK or Cancel to its response listeners through the inherited fire methods. The
 * dialog registers itself as the keypad's listener, so each keypad press appends to or trims the
 * password field and then returns focus to it. Child components are built lazily by their getters,
 * and initComponents calls them once to place the field on top, the keypad in the middle and the
 * buttons at the bottom. Callers read the entered value with getPin once OK has fired.
 */
package com.rallavel.main.gui.dialogs;

import com.rallavel.main.gui.custom.error.Notifications;
import com.rallavel.main.gui.custom.keyboards.Keypad;
import com.rallavel.main.gui.custom.labeledcomponents.LabeledPasswordField;
import com.rallavel.main.gui.listeners.DialogResponseListener;
import com.rallavel.main.gui.listeners.KeypadListener;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.ui.UIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang.StringUtils;

public class PinRequestDialog extends ResponseDialog implements KeypadListener {

    private JPanel pinInsertionPanel;
    private LabeledPasswordField labeledPasswordField;
    private JPanel actionsPanel;
    private JButton cancelButton;
    private JButton okButton;
    private Keypad keypad;

    /**
     * When false, pressing OK with an empty field shows an error instead of firing OK. The flag is
     * read at click time, so setting it any time before the click takes effect.
     */
    private boolean nullAllowed = false;


    public PinRequestDialog() {
        initComponents();

        getLabeledPasswordField().requestFocus();
    }

    private void initComponents() {
        setTitle(I18nUtilsSupport.getString("pin.required"));

        setMinimumSize(new Dimension(600, 600));

        getContentPane().add(getPinInsertionPanel(), BorderLayout.NORTH);
        getContentPane().add(getActionsPanel(), BorderLayout.SOUTH);
        getContentPane().add(getKeypad(), BorderLayout.CENTER);

        UIUtils.alignWindow(this, UIUtils.CENTER_CENTER);
    }

    public void setNullAllowed(boolean nullAllowed) {
        this.nullAllowed = nullAllowed;
    }

    private Keypad getKeypad() {
        if (keypad == null) {
            keypad = new Keypad(this);
        }
        return keypad;
    }

    private JPanel getActionsPanel() {
        if (actionsPanel == null) {
            actionsPanel = new JPanel();
            // One row and zero columns gives each added button an equal share of the width, so
            // Cancel and OK split the bar in half.
            GridLayout gl = new GridLayout(1, 0);
            gl.setHgap(0);
            gl.setVgap(0);
            actionsPanel.setLayout(gl);

            actionsPanel.add(getCancelButton());
            actionsPanel.add(getOkButton());

            actionsPanel.setPreferredSize(new Dimension(100, 85));
        }
        return actionsPanel;
    }

    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton(I18nUtilsSupport.getString("ok"));
            okButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // StringUtils.isEmpty treats both null and "" as empty, so a blank PIN is
                    // refused unless nullAllowed is set. The dialog does not close itself on
                    // either branch; only the listeners act on fireOk.
                    if (StringUtils.isEmpty(getLabeledPasswordField().getValue()) && !nullAllowed) {
                        Notifications.showError(I18nUtilsSupport.getString("empty.value.not.allowed"));
                    } else {
                        fireOk();
                    }
                }
            });
        }
        return okButton;
    }

    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton(I18nUtilsSupport.getString("cancel"));
            cancelButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    fireCancel();
                }
            });
        }
        return cancelButton;
    }

    private JPanel getPinInsertionPanel() {
        if (pinInsertionPanel == null) {
            pinInsertionPanel = new JPanel();
            FlowLayout fl = new FlowLayout(FlowLayout.CENTER);
            fl.setHgap(5);
            fl.setVgap(5);
            pinInsertionPanel.setLayout(fl);

            pinInsertionPanel.add(getLabeledPasswordField());

        }
        return pinInsertionPanel;
    }


    private LabeledPasswordField getLabeledPasswordField() {
        if (labeledPasswordField == null) {
            // The cast on null selects the constructor overload whose last parameter is a String.
            labeledPasswordField = new LabeledPasswordField(90, I18nUtilsSupport.getString("pin") + ":", 200, (String) null);
            labeledPasswordField.setLabelFontSize(24);
            labeledPasswordField.setComponentFontSize(24);
            labeledPasswordField.setBorder(new EmptyBorder(20, 20, 20, 20));
            labeledPasswordField.getComponent().setPreferredSize(new Dimension(200, 50));
        }
        return labeledPasswordField;
    }

    @Override
    public void charPressed(char c) {
        // c + "" turns the char into a one-character String for append. Focus is requested again
        // because pressing a keypad button can take it away from the field.
        getLabeledPasswordField().append(c + "");
        getLabeledPasswordField().requestFocus();
    }

    @Override
    public void backspacePressed() {
        getLabeledPasswordField().doBackspace();
        getLabeledPasswordField().requestFocus();
    }

    /**
     * Returns the field's current value whether or not OK was pressed, so check okWasPressed or
     * read it inside onOk.
     */
    public String getPin() {
        return getLabeledPasswordField().getValue();
    }

    /**
     * Stand-alone demo. Because the dialog is modal, setVisible blocks until a listener disposes
     * it on OK or Cancel.
     */
    public static void main(String[] args) {
        final PinRequestDialog d = new PinRequestDialog();
        d.addDialogResponseListener(new DialogResponseListener() {

            @Override
            public void onOk() {
                System.out.println("Entered pin was: " + d.getPin());
                d.dispose();
            }

            @Override
            public void onCancel() {
                d.dispose();
            }

            @Override
            public void onReset() {
            }
        });
        d.setVisible(true);
    }


}
