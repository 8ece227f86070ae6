/*
 * A wizard page that shows a bold heading above a text label, with an optional image on the left.
 * It carries no data: setupData ignores its argument and getData returns null. The constructor
 * builds the widgets once through lazily created getters, so the heading, text and image stay
 * fixed after construction.
 */
package com.rallavel.main.gui.custom.wizard;

import com.rallavel.main.gui.custom.image.ImagePanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SimpleTextPanel<T> extends WizardPanel<T, Object, Object> {

  private JLabel titleLabel;
  private JLabel textLabel;
  private String heading;
  private String text;
  private JPanel mainPanel;
  private ImagePanel imagePanel;
  private URL image;

  public SimpleTextPanel(String heading, String text) {
    this(heading, text, null);
  }

  public SimpleTextPanel(String heading, String text, URL imageUrl) {
    // No setup data is passed, so setup later hands null to setupData, which ignores it.
    super(null);
    this.heading = heading;
    this.text = text;
    image = imageUrl;
    initialize();
  }

  private void initialize() {
    add(getMainPanel());
  }

  private JLabel getTitleLabel() {
    if (titleLabel == null) {
      titleLabel = new JLabel(heading);
      titleLabel.setFont(new Font("Arial", Font.BOLD, 24));
      titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
    }
    return titleLabel;
  }

  private JLabel getTextLabel() {
    if (textLabel == null) {
      textLabel = new JLabel(text);
      // Left and top alignment keep a short text in the upper-left corner of the center region
      // instead of centering it in the space left by the heading.
      textLabel.setHorizontalAlignment(SwingConstants.LEFT);
      textLabel.setVerticalAlignment(SwingConstants.TOP);
    }
    return textLabel;
  }

  @Override
  public void setupData(Object data) {
    // does nothing
  }

  @Override
  public Object getData() {
    return null;
  }

  private JPanel getMainPanel() {
    if (mainPanel == null) {
      mainPanel = new JPanel();
      mainPanel.setLayout(new BorderLayout(10, 10));
      mainPanel.add(getTitleLabel(), BorderLayout.NORTH);
      mainPanel.add(getTextLabel(), BorderLayout.CENTER);
      // The image panel takes the west region only when a URL was given; with no image, the text
      // uses the full width.
      if (image != null) {
        mainPanel.add(getImagePanel(), BorderLayout.WEST);
      }
    }
    return mainPanel;
  }

  private ImagePanel getImagePanel() {
    if (imagePanel == null) {
      imagePanel = new ImagePanel(image, 200, 187);
    }
    return imagePanel;
  }
}
