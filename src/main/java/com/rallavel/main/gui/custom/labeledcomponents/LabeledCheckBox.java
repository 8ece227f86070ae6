/*
 * Checkbox field whose value is its selected state; a null value clears the box.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import javax.swing.JCheckBox;

public class LabeledCheckBox extends AbstractLabeledComponent<JCheckBox, Boolean> {

	@Override
	protected JCheckBox initializeComponent() {
		return new JCheckBox();
	}

	public LabeledCheckBox(int mLabelSize, String mLabelText, int mFieldSize, Boolean mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}

	@Override
	public Boolean getValue() {
		return getComponent().isSelected();
	}

	@Override
	public void setValue(Boolean newValue) {
		getComponent().setSelected(newValue == null ? false : newValue);
	}

	public LabeledCheckBox() {
		super();
	}

	@Override
	public void simulateActionPerformed() {
		getComponent().getActionListeners()[0].actionPerformed(null);
	}

}
