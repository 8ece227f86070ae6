/*
 * Labelled folder picker made of a panel with a text field and a magnifier button. The button
 * opens a directory-only file chooser, and once a folder is confirmed its path is written into the
 * text field. The value is read from and written to that text field, and enabling toggles both
 * parts.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class LabeledSelectFolder extends AbstractLabeledComponent<JPanel, String> {
	/**
	 * Both parts are created lazily by their getters. Without initializers, a part created while
	 * the superclass constructor runs is not reset to null afterwards.
	 */
	private JTextField textField;
	private JButton chooseButton;

	public LabeledSelectFolder() {
		super();
	}

	/**
	 * Unlike the five-argument constructor, this one delegates straight to the superclass, so the
	 * tooltip and next-focus listeners are not installed.
	 */
	public LabeledSelectFolder(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, false);
	}

	public LabeledSelectFolder(int mLabelSize, String mLabelText, int mFieldSize, String mFieldValue, boolean mandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mandatory);
		// Pressing Enter in the text field copies the typed path into the panel's tooltip.
		this.getTextField().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if(getValue() != null && getComponent() != null) {
					getComponent().setToolTipText(getValue());
				}
			}
		});
		this.getTextField().addKeyListener(this.getNextFocusKeyListener());
	}
	
	@Override
	protected JPanel initializeComponent() {
		// FlowLayout with zero gaps keeps the button flush against the text field.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panel.setOpaque(false);
		panel.add(getTextField());
		panel.add(getChooseButton());
		return panel;
	}
	
	/**
	 *
	 * @param dirOnly Exibe apenas diretório.
	 */
	public Hashtable<String, Object> showSelectFileOrDir(boolean dirOnly) {
		// The modal open dialog is centred on this component. Its result code goes under "opcao"
		// and the chooser itself under "fileChooser".
		JFileChooser jf = new JFileChooser();
		if (dirOnly) {
			jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			jf.setAcceptAllFileFilterUsed(false);
		}
		int guarda = jf.showOpenDialog(this);
		Hashtable<String, Object> retorno = new Hashtable<String, Object>();
		retorno.put("opcao", guarda);
		retorno.put("fileChooser", jf);
		return retorno;
	}

	private JButton getChooseButton() {
		if(chooseButton == null) {
			chooseButton = new JButton();
			chooseButton.setIcon(new ImageIcon(getClass().getResource("/images/icons/magnifier.png")));
			chooseButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The handler returns early on CANCEL_OPTION and otherwise stores the selected
					// path as the value.
					Hashtable<String, Object> files = showSelectFileOrDir(true);
					if (files == null) return;
					JFileChooser jf = (JFileChooser) files.get("fileChooser");
					int guarda = (Integer) files.get("opcao");
					if (guarda == JFileChooser.CANCEL_OPTION) return;
					setValue(jf.getSelectedFile().getPath());
				}
			});
		}
		return chooseButton;
	}

	public JTextField getTextField() {
		if(textField == null) {
			textField = new JTextField();
		}
		return textField;
	}
	
	@Override
	public void requestFocus() {
		getTextField().requestFocus();
	}

	@Override
	public String getValue() {
		return getTextField().getText();
	}

	@Override
	public void setValue(String mObject) {
		getTextField().setText(mObject);
	}

	@Override
	public void simulateActionPerformed() {

	}

	@Override
	public void setEnabled(boolean mState) {
		getTextField().setEnabled(mState);
		getChooseButton().setEnabled(mState);
	}

	/**
	 * Only the width is configurable; the height stays 20.
	 */
	public void setTextFieldSize(int width) {
		getTextField().setPreferredSize(new Dimension(width, 20));
	}
}
