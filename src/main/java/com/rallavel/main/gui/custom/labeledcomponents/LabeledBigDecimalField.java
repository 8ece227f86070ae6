/*
 * Text-field variant whose value is a BigDecimal parsed from the field text after it passes
 * through FormattingUtils.virgToPonto.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.utils.formatting.FormattingUtils;

import java.math.BigDecimal;

public class LabeledBigDecimalField extends LabeledTextField<BigDecimal> {
	public LabeledBigDecimalField(int mLabelSize, String mLabelText, int mFieldSize, BigDecimal mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	public LabeledBigDecimalField(int mLabelSize, String mLabelText, int mFieldSize, BigDecimal mFieldValue, boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);

	}

	public LabeledBigDecimalField() {
		super();
	}

	@Override
	protected boolean validateValue() {
		try {
			new BigDecimal(FormattingUtils.virgToPonto(getComponent().getText()));
			return true;
		} catch (Exception exc) {
			// valor invalido
			return false;
		}
	}

	@Override
	public BigDecimal getValue() {
		try {
			return new BigDecimal(FormattingUtils.virgToPonto(getComponent().getText()));
		} catch (Exception exc) {
			// valor invalido
			return null;
		}
	}

}
