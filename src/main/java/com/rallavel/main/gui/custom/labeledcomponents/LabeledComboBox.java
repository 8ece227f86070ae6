/*
 * Combo box field wrapped in a panel that also holds a clear button, which deselects the combo
 * when pressed. Because the panel is the base class's component, the base Enter listener skips it.
 * The five-argument constructor therefore adds that listener to the combo directly, along with a
 * listener that copies the selected item's text into the panel tooltip. Most public methods
 * delegate to the lazily created JComboBox.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/*
 *
 * Labeled combo box with an optional clear button
 *
 */
public class LabeledComboBox<T> extends AbstractLabeledComponent<JPanel, T> {

	private JComboBox<T> comboBox;

	private JButton clearButton;

	public LabeledComboBox() {
		super();
	}

	public LabeledComboBox(int mLabelSize, String mLabelText, int mFieldSize, T mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, false);
	}

	public LabeledComboBox(int mLabelSize, String mLabelText, int mFieldSize, T mFieldValue, boolean mandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mandatory);

		// Runs on each selection change; when the selection becomes null the tooltip keeps its
		// previous text.
		getComboBox().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (getValue() != null && getComponent() != null) {
					getComponent().setToolTipText(getValue().toString());
				}
			}
		});

		// Needed because redraw does not attach the Enter listener to JPanel components.
		getComboBox().addKeyListener(getNextFocusKeyListener());

	}

	@Override
	protected JPanel initializeComponent() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0)); // puts nothing around the panel and no
		// spacing between components
		panel.setOpaque(false);
		panel.add(getComboBox());
		if (!isMandatory()) {
			panel.add(getClearButton());
		}
		return panel;
	}

	public void hideClearButton() {
		getClearButton().setVisible(false);
	}

	private JButton getClearButton() {
		if (clearButton == null) {
			clearButton = new JButton();
			clearButton.setIcon(new ImageIcon(getClass().getResource("/images/icons/cancel.png")));
			clearButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Passing null makes setValue select index -1, leaving nothing selected.
					setValue(null);
				}
			});
		}

		return clearButton;
	}

	public JComboBox<T> getComboBox() {
		if (comboBox == null) {
			comboBox = new JComboBox<T>();
		}
		return comboBox;
	}

	@Override
	public void requestFocus() {
		getComboBox().requestFocus();
	}

	// -------------------------------
	// ---- DELEGATION METHODS -------
	// -------------------------------

	public void setModel(DefaultComboBoxModel<T> mModel) {
		getComboBox().setModel(mModel);
	}

	public ComboBoxModel<T> getModel() {
		return getComboBox().getModel();
	}

	public void setSelectedIndex(int mIndex) {
		getComboBox().setSelectedIndex(mIndex);
	}

	public int getSelectedIndex() {
		return getComboBox().getSelectedIndex();
	}

	public void addItem(T mItem) {
		getComboBox().addItem(mItem);
	}

	public void clearList() {
		getComboBox().removeAllItems();
	}

	public void setRenderer(ListCellRenderer<T> mRenderer) {
		getComboBox().setRenderer(mRenderer);
	}

	public void addActionListener(ActionListener mAL) {
		getComboBox().addActionListener(mAL);
	}
	
	public void addItemListener(ItemListener mAL) {
		getComboBox().addItemListener(mAL);
	}

	@Override
	public synchronized void addKeyListener(KeyListener mAL) {
		getComboBox().addKeyListener(mAL);
	}

	@Override
	public T getValue() {
		return (T) getComboBox().getSelectedItem();
	}

	@Override
	public void setValue(T mObject) {
		// Null deselects through index -1 instead of going through setSelectedItem.
		if (mObject != null) {
			getComboBox().setSelectedItem(mObject);
		} else {
			getComboBox().setSelectedIndex(-1);
		}
	}

	@Override
	public void simulateActionPerformed() {
		getComboBox().getActionListeners()[0].actionPerformed(null);
	}

	@Override
	public void setEnabled(boolean mState) {
		getComboBox().setEnabled(mState);
		getClearButton().setEnabled(mState);
	}

	public void setComboBoxSize(int mWidth) {
		getComboBox().setPreferredSize(new Dimension(mWidth, 20));

	}

	@Override
	public void setMandatory(boolean mValue) {
		super.setMandatory(mValue);
		if (mValue) {
			getComponent().remove(getClearButton());
		}
	}

}
