package com.rallavel.main.gui.custom.labeledcomponents;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

@SuppressWarnings("serial")
/**
 * Componente de entrada de {@link String}, utilizado para exibicao de informacao.
 */
public class LabeledLabel extends AbstractLabeledComponent<JLabel, String> {

	public LabeledLabel(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}
	
	/**
	 * The black line border from initializeComponent is kept unless mLabelBorder is false.
	 */
	public LabeledLabel(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue, boolean mLabelBorder) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
		if(!mLabelBorder) {
			this.getComponent().setBorder(null);
		}
	}

	@Override
	protected JLabel initializeComponent() {
		JLabel comp = new JLabel();
		comp.setBorder(new LineBorder(Color.BLACK));
		return comp;
	}

	@Override
	public String getValue() {
		return this.getComponent().getText();
	}

	@Override
	public void setValue(String newValue) {
		this.getComponent().setText(newValue);
	}

	@Override
	public void simulateActionPerformed() {
	}

	@Override
	public void setEnabled(boolean mState) {
		// Enabling this control does not have any sense.
		// Empty implementation.
	}

	/**
	 * Clearing restores the default value, or sets empty text rather than null when there is none,
	 * so getValue then returns "".
	 */
	@Override
	public void clear() {
		setValue(getDefaultValue() != null ? getDefaultValue() : "");
	}

	public void setBold(boolean bold) {
		setTextBold(bold);
		setLabelBold(bold);
	}

	/**
	 * deriveFont keeps the family and size and replaces the style. PLAIN therefore also drops any
	 * italic.
	 */
	public void setTextBold(boolean bold) {
		getComponent().setFont(getComponent().getFont().deriveFont(bold ? Font.BOLD : Font.PLAIN));
	}

	public void setLabelBold(boolean bold) {
		getLabel().setFont(getLabel().getFont().deriveFont(bold ? Font.BOLD : Font.PLAIN));
	}
}
