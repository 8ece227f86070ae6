/*
 * Edits a dashed code with a first part of up to four characters and a second part of up to three.
 * The field is two text fields with a "-" label between them. Typing the fourth character in the
 * first box moves focus to the second, and Backspace in an empty second box moves focus back.
 * getValue joins the boxes into a string such as "1234-567", and setValue splits a dashed string
 * back into the two boxes.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.gui.custom.DocumentSizeFilter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;

import org.apache.commons.lang.StringUtils;

public class LabeledZipCodeField extends AbstractLabeledComponent<JPanel, String> {

  private JTextField secondBox;
  private JTextField firstBox;

  public LabeledZipCodeField(int labelWidth, String labelText, int fieldSize, String fieldValue) {
    super(labelWidth, labelText, fieldSize, fieldValue);
  }

  @Override
  protected JPanel initializeComponent() {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.setOpaque(false);
    panel.add(getFirstBox());
    panel.add(new JLabel("-"));
    panel.add(getSecondBox());
    return panel;
  }

  private JTextField getFirstBox() {
    if (firstBox == null) {
      firstBox = new JTextField();
      AbstractDocument doc = (AbstractDocument) firstBox.getDocument();
      doc.setDocumentFilter(new DocumentSizeFilter(4));
      // check runs after every insert, removal or attribute change. So typing the fourth
      // character, or setValue writing four characters, moves focus to the second box.
      doc.addDocumentListener(new DocumentListener() {

        @Override
        public void changedUpdate(DocumentEvent e) {
          check();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
          check();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
          check();
        }

        public void check() {
          if (firstBox.getText().length() >= 4) {
            LabeledZipCodeField.this.getSecondBox().requestFocus();
          }
        }
      });
    }
    return firstBox;
  }

  private JTextField getSecondBox() {
    if (secondBox == null) {
      secondBox = new JTextField();
      AbstractDocument doc = (AbstractDocument) secondBox.getDocument();
      doc.setDocumentFilter(new DocumentSizeFilter(3));
      secondBox.addKeyListener(new KeyAdapter() {

        @Override
        public void keyPressed(KeyEvent key) {
          // keyPressed fires before Backspace deletes anything. The box is therefore empty here
          // only if it was already empty: the Backspace that removes the last character stays in
          // the second box, and the next one jumps back.
          if ((key.getKeyCode() == KeyEvent.VK_BACK_SPACE) && StringUtils.isEmpty(secondBox.getText())) {
            getFirstBox().requestFocus();
          }
        }
      });
      secondBox.addKeyListener(getNextFocusKeyListener());
    }
    return secondBox;
  }

  @Override
  public String getValue() {
    // An empty first box means no value, even when the second box holds text. An empty second box
    // is sent as "000", so "1234" and "" give "1234-000".
    if (StringUtils.isEmpty(getFirstBox().getText())) {
      return null;
    }
    StringBuffer buffer = new StringBuffer();
    buffer.append(getFirstBox().getText());
    buffer.append("-");
    buffer.append(StringUtils.isEmpty(getSecondBox().getText()) ? "000" : getSecondBox().getText());
    return buffer.toString();
  }

  @Override
  public void setValue(String newValue) {
    // A value without a dash clears both boxes. With more than one dash only the first two parts
    // are used, so "12-34-56" fills "12" and "34". "-567" leaves the first box empty, so getValue
    // then returns null.
    if (StringUtils.isEmpty(newValue) || !newValue.contains("-")) {
      getFirstBox().setText("");
      getSecondBox().setText("");
    } else {
      // The limit -1 keeps a trailing empty part, so "1234-" leaves the second box empty.
      String[] parts = newValue.split("-", -1);
      getFirstBox().setText(parts[0]);
      getSecondBox().setText(parts[1]);
    }
  }

  @Override
  public void simulateActionPerformed() {
  }

  @Override
  public void setEnabled(boolean mState) {
    // The fields are fully disabled, not made read-only, and no superclass method is called here.
    getFirstBox().setEnabled(mState);
    getSecondBox().setEnabled(mState);
  }

  @Override
  public void requestFocus() {
    // Focus goes to the first box so that typing starts at the beginning of the code.
    getFirstBox().requestFocus();
  }
}
