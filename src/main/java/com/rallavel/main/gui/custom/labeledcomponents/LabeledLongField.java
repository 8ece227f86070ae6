/*
 * Text field holding a Long. Long.valueOf parses the text both for the red error colour and for
 * the value, and getValue returns null when parsing fails.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

@SuppressWarnings("serial")
/**
 * Componente de entrada de Long.
 */
public class LabeledLongField extends LabeledTextField<Long> {

	public LabeledLongField(int mLabelSize, String mLabelText, int mFieldSize, Long mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	public LabeledLongField(int mLabelSize, String mLabelText, int mFieldSize, Long mFieldValue, boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
	}
	
	public LabeledLongField() {
		super();
	}

	/**
	 * Text above 9223372036854775807, text with decimals and text with spaces all fail to parse,
	 * so it turns red.
	 */
	@Override
	protected boolean validateValue() {
		boolean retorno = true;
		try {
			Long.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = false;
		}
		return retorno;
	}

	@Override
	public Long getValue() {
		Long retorno = null;
		try {
			retorno = Long.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = null;
		}
		return retorno;
	}

}
