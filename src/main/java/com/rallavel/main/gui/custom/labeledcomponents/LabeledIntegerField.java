/*
 * Text field holding an Integer. The text is parsed with Integer.valueOf both for the red error
 * colour and for the value, so empty or unparsable text yields null.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

@SuppressWarnings("serial")
/**
 * Componente de entrada de Integer.
 */
public class LabeledIntegerField extends LabeledTextField<Integer> {

	public LabeledIntegerField(int mLabelSize, String mLabelText, int mFieldSize, Integer mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	public LabeledIntegerField(int mLabelSize, String mLabelText, int mFieldSize, Integer mFieldValue,
			boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
	}

	/**
	 * Integer.valueOf takes a leading sign but no spaces or decimals, so "12.0", " 7" and the
	 * overflowing "2147483648" are all invalid and shown in red.
	 */
	@Override
	protected boolean validateValue() {
		boolean retorno = true;
		try {
			Integer.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = false;
		}
		return retorno;
	}

	@Override
	public Integer getValue() {
		Integer retorno = null;
		try {
			retorno = Integer.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = null;
		}
		return retorno;
	}

}
