/*
 * Plain text field whose value is the raw text. validateValue always accepts, so the text is never
 * painted red.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

/**
 * Componente de entrada de {@link String}.
 */
@SuppressWarnings("serial")
public class LabeledStringField extends LabeledTextField<String> {

	public LabeledStringField(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}
	
	public LabeledStringField(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue, boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
	}
	
	public LabeledStringField() {
		super();
	}

	@Override
	protected boolean validateValue() {
		return true;
	}

	/**
	 * Returns "" rather than null after setValue(null), because the parent writes an empty text in
	 * that case.
	 */
	@Override
	public String getValue() {
		return getComponent().getText();
	}
}
