/*
 * Lets the user pick a time of day from an hour combo box and a minute combo box placed side by
 * side, and turns the pair into a Date through the pattern "HH:mm". init fills both lists from an
 * hour range and a minute step, and can append an empty entry that stands for no time. setValue
 * selects the zero-padded strings that match a Date, and getValue parses the selection back. init
 * writes to the combo box fields directly, so initializeComponent must have created them first.
 * The four-argument constructor never calls init, so its lists stay empty until a caller does.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.utils.log.LogUtils;

import java.awt.Component;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class LabeledTimeChooser extends AbstractLabeledComponent<JPanel, Date> {

  private JPanel component;
  protected JComboBox<String> minutesComboBox;
  protected JComboBox<String> hourComboBox;
  private int intervalInMinutes;
  private int startHour;
  private int endHour;
  private boolean includeNull;

  public LabeledTimeChooser(int mLabelSize, String mLabelText, int mFieldSize, Date mFieldValue) {
    // No init runs here, so both lists stay empty and getValue returns null until init is called.
    super(mLabelSize, mLabelText, mFieldSize, mFieldValue, false);
  }

  /**
   * This constructor fills hours 00 to 23 in 15-minute steps; includeNull is set before init
   * because init reads it, and the value is shown once the lists are filled.
   */
  public LabeledTimeChooser(int mLabelSize, String mLabelText, int mFieldSize, Date mFieldValue, boolean includeNull) {
    super(mLabelSize, mLabelText, mFieldSize, mFieldValue);
    this.includeNull = includeNull;
    init(0, 23, 15);
    clear();
  }

  @Override
  protected JPanel initializeComponent() {
    component = new JPanel();
    component.setLayout(new BoxLayout(component, BoxLayout.X_AXIS));
    component.setOpaque(false);
    component.add(getHourComboBox());
    component.add(getMinutesComboBox());
    return component;
  }

  public void init(int mStartHour, int mEndHour, int mIntervalInMinutes) {
    startHour = mStartHour;
    endHour = mEndHour;
    intervalInMinutes = mIntervalInMinutes;
    // The step must be positive or the minute loop never ends. For example, init(0, 23, 15) gives
    // minutes 00, 15, 30, 45 and hours 00 to 23. A step that does not divide 60, such as 25, gives
    // 00, 25, 50.
    minutesComboBox.removeAllItems();
    for (int i = 0; i < 60; i += intervalInMinutes) {
      minutesComboBox.addItem(String.format("%02d", i));
    }
    hourComboBox.removeAllItems();
    for (int i = startHour; i <= endHour; i++) {
      hourComboBox.addItem(String.format("%02d", i));
    }
    // The empty entries go after the numbers. setValue(null) selects them, and getValue then tries
    // to parse ":", fails, logs a warning and returns null.
    if (includeNull) {
      minutesComboBox.addItem("");
      hourComboBox.addItem("");
    }
  }

  private Component getMinutesComboBox() {
    if (minutesComboBox == null) {
      minutesComboBox = new JComboBox<String>();
    }
    return minutesComboBox;
  }

  private Component getHourComboBox() {
    if (hourComboBox == null) {
      hourComboBox = new JComboBox<String>();
    }
    return hourComboBox;
  }

  @Override
  public Date getValue() {
    // A box with no items has no selected item, so an empty list gives null here. Parsing "09" and
    // "30" gives 09:30 on the formatter's default date of 1 January 1970, not on today's date.
    if (hourComboBox.getSelectedItem() != null && minutesComboBox.getSelectedItem() != null) {
      try {
        return new SimpleDateFormat("HH:mm").parse(hourComboBox.getSelectedItem() + ":" + minutesComboBox.getSelectedItem());
      } catch (ParseException exc) {
        LogUtils.warn(hourComboBox.getSelectedItem() + ":" + minutesComboBox.getSelectedItem() + exc.getMessage());
        return null;
      }
    }
    return null;
  }

  @Override
  public void setValue(Date newValue) {
    if (newValue != null) {
      // setSelectedItem only changes a non-editable combo box when the string is in its list. With
      // 15-minute steps, 10:07 selects "10", but "07" is not listed, so the minute selection stays
      // as it was.
      Calendar calendar = new GregorianCalendar();
      calendar.setTime(newValue);
      hourComboBox.setSelectedItem(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)));
      minutesComboBox.setSelectedItem(String.format("%02d", calendar.get(Calendar.MINUTE)));
    } else {
      hourComboBox.setSelectedItem("");
      minutesComboBox.setSelectedItem("");
    }
  }

  @Override
  public void simulateActionPerformed() {
  }

  @Override
  public void setEnabled(boolean mState) {
    super.setEnabled(mState);
    // Both boxes are switched along with whatever the superclass call changes, so neither part of
    // the time can be edited while disabled.
    hourComboBox.setEnabled(mState);
    minutesComboBox.setEnabled(mState);
  }

}
