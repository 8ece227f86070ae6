/*
 * Builds a numeric keypad panel of twelve buttons that forwards each press to a KeypadListener.
 * The constructor places a lazily built 4x3 grid in the centre of a BorderLayout. Each button
 * getter creates its button once, sets its text and font, and wires an action listener that reads
 * the listener field at click time. Digit and dot buttons call charPressed with their own
 * character, and the back-arrow button calls backspacePressed. The one-argument constructor builds
 * the grid first and only then stores the listener; this works because no handler reads the field
 * until a click.
 */
package com.rallavel.main.gui.custom.keyboards;

import com.rallavel.main.gui.listeners.KeypadListener;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Keypad extends JPanel {

  private JButton button1;
  private JButton button2;
  private JButton button3;
  private JButton button4;
  private JButton button5;
  private JButton button6;
  private JButton button7;
  private JButton button8;
  private JButton button9;
  private JButton buttonApaga;
  private JButton button0;
  private JButton buttonPonto;
  /**
   * Set only by the one-argument constructor; every button handler calls it on each click.
   */
  private KeypadListener listener;
  /**
   * Built once by getMainPanel and added by the constructor to the centre of this panel's
   * BorderLayout.
   */
  private JPanel mainPanel;

  public Keypad() {
    super();
    setLayout(new BorderLayout());
    add(getMainPanel(), BorderLayout.CENTER);
  }

  public Keypad(KeypadListener listener) {
    this();
    this.listener = listener;
  }

  /**
   * Creates the grid on the first call and returns the same panel afterwards. GridLayout fills row
   * by row in add order, so the twelve adds give the rows 1 2 3, 4 5 6, 7 8 9 and 0 . <-.
   * Reordering the add calls moves the keys.
   */
  private JPanel getMainPanel() {
    if (mainPanel == null) {
      GridLayout grid = new GridLayout();
      grid.setRows(4);
      grid.setColumns(3);
      mainPanel = new JPanel(grid);
      mainPanel.add(getButton1());
      mainPanel.add(getButton2());
      mainPanel.add(getButton3());
      mainPanel.add(getButton4());
      mainPanel.add(getButton5());
      mainPanel.add(getButton6());
      mainPanel.add(getButton7());
      mainPanel.add(getButton8());
      mainPanel.add(getButton9());
      mainPanel.add(getButton0());
      mainPanel.add(getButtonPonto());
      mainPanel.add(getButtonApaga());
    }
    return mainPanel;
  }

  /**
   * Every digit getter below follows this pattern: the null check creates the button and its
   * listener only once, the font is bold 36-point Dialog, and the label matches the char sent.
   */
  private JButton getButton1() {
    if (button1 == null) {
      button1 = new JButton();
      button1.setFont(new Font("Dialog", Font.BOLD, 36));
      button1.setText("1");
      button1.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Passes a char literal, not the button text, so the label and the emitted char must be
          // edited together.
          listener.charPressed('1');
        }
      });
    }
    return button1;
  }

  private JButton getButton2() {
    if (button2 == null) {
      button2 = new JButton();
      button2.setFont(new Font("Dialog", Font.BOLD, 36));
      button2.setText("2");
      button2.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('2');
        }
      });
    }
    return button2;
  }

  private JButton getButton3() {
    if (button3 == null) {
      button3 = new JButton();
      button3.setFont(new Font("Dialog", Font.BOLD, 36));
      button3.setText("3");
      button3.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('3');
        }
      });
    }
    return button3;
  }

  private JButton getButton4() {
    if (button4 == null) {
      button4 = new JButton();
      button4.setFont(new Font("Dialog", Font.BOLD, 36));
      button4.setText("4");
      button4.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('4');
        }
      });
    }
    return button4;
  }

  private JButton getButton5() {
    if (button5 == null) {
      button5 = new JButton();
      button5.setFont(new Font("Dialog", Font.BOLD, 36));
      button5.setText("5");
      button5.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('5');
        }
      });
    }
    return button5;
  }

  private JButton getButton6() {
    if (button6 == null) {
      button6 = new JButton();
      button6.setFont(new Font("Dialog", Font.BOLD, 36));
      button6.setText("6");
      button6.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('6');
        }
      });
    }
    return button6;
  }

  private JButton getButton7() {
    if (button7 == null) {
      button7 = new JButton();
      button7.setFont(new Font("Dialog", Font.BOLD, 36));
      button7.setText("7");
      button7.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('7');
        }
      });
    }
    return button7;
  }

  private JButton getButton8() {
    if (button8 == null) {
      button8 = new JButton();
      button8.setFont(new Font("Dialog", Font.BOLD, 36));
      button8.setText("8");
      button8.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('8');
        }
      });
    }
    return button8;
  }

  private JButton getButton9() {
    if (button9 == null) {
      button9 = new JButton();
      button9.setFont(new Font("Dialog", Font.BOLD, 36));
      button9.setText("9");
      button9.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('9');
        }
      });
    }
    return button9;
  }

  /**
   * The backspace key uses a smaller 24-point font for its two-character label and calls
   * backspacePressed instead of charPressed.
   */
  private JButton getButtonApaga() {
    if (buttonApaga == null) {
      buttonApaga = new JButton();
      buttonApaga.setFont(new Font("Dialog", Font.BOLD, 24));
      buttonApaga.setText("<-");
      buttonApaga.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.backspacePressed();
        }
      });
    }
    return buttonApaga;
  }

  /**
   * Zero lands in the first column of the last row because it is added right after 9.
   */
  private JButton getButton0() {
    if (button0 == null) {
      button0 = new JButton();
      button0.setFont(new Font("Dialog", Font.BOLD, 36));
      button0.setText("0");
      button0.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('0');
        }
      });
    }
    return button0;
  }

  /**
   * The decimal point is always sent as '.'. Here the font is set after the text, which does not
   * change the result.
   */
  private JButton getButtonPonto() {
    if (buttonPonto == null) {
      buttonPonto = new JButton();
      buttonPonto.setText(".");
      buttonPonto.setFont(new Font("Dialog", Font.BOLD, 36));
      buttonPonto.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          listener.charPressed('.');
        }
      });
    }
    return buttonPonto;
  }
}
