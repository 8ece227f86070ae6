/*
 * Text field holding a Float. The text is parsed with Float.valueOf both to decide the red error
 * colour and to produce the value, so empty or unparsable text gives null from getValue.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

@SuppressWarnings("serial")
/**
 * Componente de entrada de Float.
 */
public class LabeledFloatField extends LabeledTextField<Float> {

	public LabeledFloatField(int mLabelSize, String mLabelText, int mFieldSize, Float mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	public LabeledFloatField(int mLabelSize, String mLabelText, int mFieldSize, Float mFieldValue, boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
	}
	
	public LabeledFloatField() {
		super();
	}

	/**
	 * Float.valueOf also accepts forms such as "1e3", "NaN" or a padded " 2.5 ", so these count as
	 * valid and stay black.
	 */
	@Override
	protected boolean validateValue() {
		boolean retorno = true;
		try {
			Float.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = false;
		}
		return retorno;
	}

	@Override
	public Float getValue() {
		Float retorno = null;
		try {
			retorno = Float.valueOf(getComponent().getText());
		} catch(Exception exc) {
			retorno = null;
		}
		return retorno;
	}

}
