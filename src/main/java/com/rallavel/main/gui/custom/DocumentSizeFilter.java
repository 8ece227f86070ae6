/*
 * Caps a document's length: insertString goes through replace as a zero-length replacement, and
 * replace lets an edit through only when the resulting length stays within maxLength.
 */
package com.rallavel.main.gui.custom;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Refuses any insert or replace that would make the text longer than the maximum length.
 */
public class DocumentSizeFilter extends DocumentFilter {

	private int maxLength;

	public DocumentSizeFilter(int mMaxLength) {
		maxLength = mMaxLength;
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, text, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		int added = text == null ? 0 : text.length();
		// Replacing 1 of 4 characters with "ab" under a maximum of 5 gives 4 - 1 + 2 = 5 and
		// passes; a longer edit is dropped whole, not shortened.
		if (fb.getDocument().getLength() - length + added <= maxLength) {
			super.replace(fb, offset, length, text, attrs);
		}
	}
}
