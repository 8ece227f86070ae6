package com.rallavel.main.gui.custom.labeledcomponents;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Masked {@link String} input, such as a PIN.
 */
@SuppressWarnings("serial")
public class LabeledPasswordField extends LabeledTextField<String> {

	public LabeledPasswordField(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	@Override
	protected JTextField initializeComponent() {
		return new JPasswordField();
	}

	@Override
	protected boolean validateValue() {
		return true;
	}

	/**
	 * The text as typed. An empty field gives "", not null.
	 */
	@Override
	public String getValue() {
		return new String(((JPasswordField) getComponent()).getPassword());
	}
}
