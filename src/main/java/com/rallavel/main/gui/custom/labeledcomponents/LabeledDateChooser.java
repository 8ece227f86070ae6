/*
 * Wraps a JDateChooser as a labelled date input. initializeComponent builds the chooser with a
 * year-month-day display pattern, and each constructor fixes its preferred height at 30 pixels.
 * Value, enable, focus and listener calls go straight to the chooser rather than to this
 * container.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.toedter.calendar.JDateChooser;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.util.Date;

/**
 * Componente de entrada de tipo {@link Date}.
 */
@SuppressWarnings("serial")
public class LabeledDateChooser extends AbstractLabeledComponent<JDateChooser, Date> {
	
	JDateChooser dateChooser;

	/**
	 * The field width comes from mFieldSize, and the no-argument constructor uses 150 instead.
	 */
	public LabeledDateChooser(int mLabelSize, String mLabelText, int mFieldSize, Date mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
		this.getComponent().setPreferredSize(new Dimension(mFieldSize, 30));
	}

	public LabeledDateChooser(int mLabelSize, String mLabelText, int mFieldSize, Date mFieldValue,
			boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
		this.getComponent().setPreferredSize(new Dimension(mFieldSize, 30));
	}
	
	public LabeledDateChooser() {
		this.getComponent().setPreferredSize(new Dimension(150, 30));
	}

	@Override
	protected JDateChooser initializeComponent() {
		dateChooser = new JDateChooser();
		dateChooser.setDateFormatString("yyyy-MM-dd");
		return dateChooser;
	}

	/**
	 * Registers on both this component and the inner chooser, so the listener also hears the
	 * chooser's own property changes, such as a new date being picked.
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		super.addPropertyChangeListener(listener);
		this.getComponent().addPropertyChangeListener(listener);
	}
	
	/**
	 * Returns null while no date is chosen.
	 */
	@Override
	public Date getValue() {
		return this.getComponent().getDate();
	}
	
	@Override
	public void setValue(Date newValue) {
		this.getComponent().setDate(newValue);
	}

	@Override
	public void simulateActionPerformed() {
		
	}
	
	/**
	 * Toggles the text editor and the calendar button one by one, instead of the chooser as a
	 * whole.
	 */
	@Override
	public void setEnabled(boolean mState) {
		this.getComponent().getDateEditor().setEnabled(mState);
		this.getComponent().getCalendarButton().setEnabled(mState);
	}
	@Override
	public void requestFocus() {
		this.getComponent().requestFocus();
	}

}
