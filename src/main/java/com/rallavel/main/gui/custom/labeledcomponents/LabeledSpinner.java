/*
 * Labelled JSpinner whose value is an Integer. A default JSpinner uses a number model that starts
 * at 0.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import javax.swing.JSpinner;

/**
 * Componente de entrada (e seleção) de tipo {@link Integer}.
 */
public class LabeledSpinner extends AbstractLabeledComponent<JSpinner, Integer> {

	public LabeledSpinner(int labelSize, String labelText, int fieldSize, Integer fieldValue) {
		super(labelSize, labelText, fieldSize, fieldValue);
	}

	@Override
	protected JSpinner initializeComponent() {
		return new JSpinner();
	}

	@Override
	public Integer getValue() {
		return (Integer)getComponent().getValue();
	}

	/**
	 * A null value is shown as 0, so getValue returns 0 rather than null afterwards.
	 */
	@Override
	public void setValue(Integer newValue) {
		getComponent().setValue(newValue != null ? newValue : 0);
	}

	@Override
	public void simulateActionPerformed() {

	}

}
