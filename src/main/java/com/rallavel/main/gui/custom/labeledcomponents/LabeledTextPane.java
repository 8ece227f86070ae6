/*
 * Wraps a JTextPane in a scroll pane to form the field part of a labeled component, and exposes
 * the pane's text as the String value. The pane is created on first call to getTextArea, and
 * initializeComponent places that same instance in the scroller's viewport, so the pane that
 * getValue and setValue use is the one on screen. Disabling makes the text read-only and greys the
 * scroller instead of disabling it.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.gui.custom.DocumentSizeFilter;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;

public class LabeledTextPane extends AbstractLabeledComponent<JScrollPane, String> {

  private JTextPane textArea;

  public LabeledTextPane(int mLabelSize, String mLabelText, int mFieldSize, int mFieldHeight, String mFieldText) {
    super(mLabelSize, mLabelText, mFieldSize, mFieldText);
    // The superclass call receives only the width, so the height is applied here to both the pane
    // and its scroller; the scroller is the one a layout measures.
    getTextArea().setPreferredSize(new Dimension(mFieldSize, mFieldHeight));
    getComponent().setPreferredSize(new Dimension(mFieldSize, mFieldHeight));
  }

  public LabeledTextPane() {
    super();
  }

  public LabeledTextPane(int mLabelSize, String mLabelText, int mFieldSize, int mFieldHeight, String mFieldValue,
      boolean mMandatory) {
    super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
    getTextArea().setPreferredSize(new Dimension(mFieldSize, mFieldHeight));
    getComponent().setPreferredSize(new Dimension(mFieldSize, mFieldHeight));
  }

  @Override
  protected JScrollPane initializeComponent() {
    // Wheel scrolling and autoscroll let long text be reached without moving the scroll bar by
    // hand.
    JScrollPane scroller = new JScrollPane();
    scroller.setWheelScrollingEnabled(true);
    scroller.setViewportView(getTextArea());
    scroller.setAutoscrolls(true);
    return scroller;
  }

  public void setMaxLength(int mLength) {
    // The cast depends on the pane's document being an AbstractDocument. Setting a new
    // DocumentSizeFilter replaces any filter set by an earlier call, so only the last length
    // passed applies.
    AbstractDocument doc = (AbstractDocument) getTextArea().getDocument();
    doc.setDocumentFilter(new DocumentSizeFilter(mLength));
  }

  @Override
  public String getValue() {
    return getTextArea().getText();
  }

  @Override
  public void setValue(String newValue) {
    getTextArea().setText(newValue);
  }

  @Override
  public void simulateActionPerformed() {
  }

  @Override
  public void setEnabled(boolean mState) {
    // The pane stays enabled but becomes read-only, so its text can still be selected and copied.
    // Only the scroll pane's background changes, to light grey when disabled and back to white
    // when enabled.
    getTextArea().setEditable(mState);
    if (!mState) {
      getComponent().setBackground(Color.LIGHT_GRAY);
    } else {
      getComponent().setBackground(Color.white);
    }
  }

  public JTextPane getTextArea() {
    if (textArea == null) {
      textArea = new JTextPane();
    }
    return textArea;
  }

  @Override
  public void setComponentSize(int mWidth, int mHeight) {
    // Copying the new size into the minimum and preferred sizes fixes it for layout managers. For
    // example, setComponentSize(300, 80) gives size, minimum and preferred size all 300x80.
    getComponent().setSize(mWidth, mHeight);
    getComponent().setMinimumSize(getComponent().getSize());
    getComponent().setPreferredSize(getComponent().getSize());
  }

}
