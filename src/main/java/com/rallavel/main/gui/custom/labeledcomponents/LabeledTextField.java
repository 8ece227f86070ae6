/*
 * Base for labelled single-line text inputs whose value is typed text. A document listener
 * recolours the text after each edit, black when the subclass's validateValue accepts it and red
 * otherwise. Subclasses supply the parsing, and setValue writes toString of the value. Enabling
 * maps to editability with a grey or white background.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.gui.custom.DocumentSizeFilter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;

/**
 * Componente de texto simples de entrada de dados (String genérica).
 */
@SuppressWarnings("serial")
public abstract class LabeledTextField<T> extends AbstractLabeledComponent<JTextField, T> {

	public LabeledTextField(int mLabelSize, String mLabelText, int mFieldSize, T mFieldValue) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
	}
	
	public LabeledTextField(int mLabelSize, String mLabelText, int mFieldSize, T mFieldValue, boolean mMandatory) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
	}
	
	public LabeledTextField() {
		super();
	}

	/**
	 * Selecting all text on focus gain lets new typing replace the old value at once.
	 */
	@Override
	protected JTextField initializeComponent() {
		final JTextField textField = new JTextField();
		textField.addFocusListener(new FocusListener() {
			@Override
			public void focusGained(FocusEvent e) {
				textField.selectAll();
			}
			@Override
			public void focusLost(FocusEvent e) {
			}
		});
		textField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent event) {
				changedUpdate(event);
			}
			@Override
			public void insertUpdate(DocumentEvent event) {
				changedUpdate(event);
			}
			// Colour is recomputed on every change: red while the text does not validate.
			@Override
			public void changedUpdate(DocumentEvent event) {
				getComponent().setForeground(Color.black);
				if(!validateValue()) {
					getComponent().setForeground(Color.red);
				}
			}
		});
		return textField;
	}
	
	/**
	 * Lets callers react to each edit alongside the built-in recolouring listener.
	 */
	public void addDocumentListener(DocumentListener docListener) {
		this.getComponent().getDocument().addDocumentListener(docListener);
	}
	
	/**
	 * @param mLength tamanho máximo
	 */
	public void setMaxLength(int mLength) {
		// Replaces any document filter already installed with one sized by mLength.
		AbstractDocument doc = (AbstractDocument)this.getComponent().getDocument();
		doc.setDocumentFilter(new DocumentSizeFilter(mLength));
	}
	
	public void setHorizontalAlignment(int mAlign) {
		this.getComponent().setHorizontalAlignment(mAlign);
	}
	
	@Override
	public void setFont(Font mFont) {
		this.getComponent().setFont(mFont);
	}
	
	public void setFieldBorder(Border mBorder) {
		this.getComponent().setBorder(mBorder);
	}
	
	public void setFieldBackground(Color mColor) {
		this.getComponent().setBackground(mColor);
	}

	/**
	 * Decides whether the text is shown in red when the document changes.
	 */
	protected abstract boolean validateValue();

	/**
	 * A null value clears the text to "" instead of writing the word null.
	 */
	@Override
	public void setValue(T newValue) {
		if(newValue != null) {
			this.getComponent().setText(newValue.toString());
		} else {
			this.getComponent().setText("");
		}
	}
	
	/**
	 * Needs at least one action listener on the field, and calls the first one with a null event.
	 */
	@Override
	public void simulateActionPerformed() {
		this.getComponent().getActionListeners()[0].actionPerformed(null);
	}
	
	public void setEditable(boolean mState) {
		this.getComponent().setEditable(mState);
		if(!mState) {
			this.getComponent().setBackground(Color.LIGHT_GRAY);
		} else {
			this.getComponent().setBackground(Color.white);
		}
	}
	
	/**
	 * The field stays focusable and selectable when disabled, because only editing is switched
	 * off.
	 */
	@Override
	public void setEnabled(boolean mState) {
		this.setEditable(mState);
	}

	public void append(String value) {
		this.getComponent().setText(this.getComponent().getText() + value);
	}

	public void append(char c) {
		this.append(c + "");
	}

	/**
	 * Removes the final character, so "123" becomes "12", and leaves empty text unchanged.
	 */
	public void doBackspace() {
		if (this.getComponent().getText().length() > 0) {
			this.getComponent().setText(this.getComponent().getText().substring(0,this.getComponent().getText().length() -1));
		}
	}
	
	public int length() {
		return this.getComponent().getText().length();
	}
}
