/*
 * Base panel pairing a JLabel with one input component of type COMPONENT that holds a VALUE_TYPE,
 * plus an optional help icon. The constructors apply size, text, default and mandatory settings,
 * lay everything out with redraw, and then call clear, which pushes the default value through the
 * subclass's setValue. Subclasses supply initializeComponent, getValue, setValue and
 * simulateActionPerformed, and the component is created lazily on the first getComponent call.
 * Pressing Enter in the component moves focus to nextFocus or, when none is set, to the next
 * sibling in the parent, through UIUtils.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.rallavel.main.gui.custom.error.DialogBox;
import com.rallavel.main.gui.custom.image.ImagePanel;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;
import com.rallavel.main.utils.ui.UIUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public abstract class AbstractLabeledComponent<COMPONENT extends JComponent, VALUE_TYPE> extends JPanel {

	protected JLabel label;

	private COMPONENT component;

	/**
	 * Target for Enter; it is handed unchanged to UIUtils.setNextFocus, so the types it accepts
	 * are the ones that method handles.
	 */
	private Object nextFocus;

	protected boolean mandatory = false;

	private Object actionsClass;

	/**
	 * Defaults to -1; this class only stores and returns it.
	 */
	private int enterAction = -1;

	protected VALUE_TYPE defaultValue;

	private String helpText;

	private boolean critical = false; // if true, the help icon will be an exclamation instead of just a boring HELP

	/**
	 * Created on the first redraw that has help text. The critical flag is read only at that
	 * moment, so setCritical must be called before setHelpText to get the exclamation icon.
	 */
	private ImagePanel iconPanel;

	/**
	 * Kept so that redraw, which runs again on every setHelpText, attaches the Enter listener only
	 * once.
	 */
	private KeyListener nextFocusKeyListener;

	public AbstractLabeledComponent() {
		super();

		setOpaque(false);
		redraw();
		// clear calls the subclass's setValue, and setupFields calls initializeComponent, so these
		// overrides run before the subclass constructor body does.
		clear();
	}

	public AbstractLabeledComponent(int mLabelSize, String mLabelText, int mFieldSize, VALUE_TYPE mFieldValue) {
		super();
		setOpaque(false);
		setupFields(mLabelSize, mLabelText, mFieldSize, mFieldValue, false);

		redraw();

		clear();
	}

	public AbstractLabeledComponent(int mLabelSize, String mLabelText, int mFieldSize, VALUE_TYPE mFieldValue, boolean mMandatory) {
		super();
		setOpaque(false);
		setupFields(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);

		redraw();

		clear();
	}

	private void setupFields(int labelSize, String labelText, int fieldSize, VALUE_TYPE fieldValue, boolean mandatory) {
		if (labelSize > 0) { // if <= 0, the label keeps its natural size
			// Label and component both get a fixed height of 27 here.
			getLabel().setPreferredSize(new Dimension(labelSize, 27));
		}

		getLabel().setText(labelText);
		getLabel().setToolTipText(labelText);
		// This is the first getComponent call, so initializeComponent runs before setMandatory
		// below and sees mandatory as false.
		getComponent().setPreferredSize(new Dimension(fieldSize, 27));
		getComponent().setName(labelText);
		setDefaultValue(fieldValue);
		setMandatory(mandatory);
	}

	private void redraw() {
		// Removes and re-adds the children so that a later call from setHelpText can add or drop
		// the icon without duplicating the label and component.
		removeAll();
		FlowLayout l = new FlowLayout();
		l.setAlignment(FlowLayout.LEFT);
		setLayout(l);

		// adds the listener only to the component itself, not to panels, and only on the first redraw
		if (!(getComponent() instanceof JPanel) && nextFocusKeyListener == null) {
			nextFocusKeyListener = getNextFocusKeyListener();
			getComponent().addKeyListener(nextFocusKeyListener); // add key listener to jump to the component
			// mapped as nextFocus
		}

		add(getLabel());
		add(getComponent());

		// The icon is shown only while helpText is non-null; setting it back to null removes the
		// icon on the next redraw.
		if (getHelpText() != null) {
			add(getIconPanel());
		}

	}

	private ImagePanel getIconPanel() {
		if (iconPanel == null) {
			if (critical) {
				iconPanel = new ImagePanel(getClass().getResource("/images/icons/exclamation.png"), 32, 32);
			} else {
				iconPanel = new ImagePanel(getClass().getResource("/images/icons/help.png"), 32, 32);
			}
			iconPanel.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					super.mouseClicked(e);
					DialogBox.show(I18nUtilsSupport.getString("field.help") + "\r\n" + getHelpText(), DialogBox.INFORMATION);
				}
			});
		}

		return iconPanel;
	}

	protected JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
		}
		return label;
	}

	/**
	 * On Enter, scrolls the parent to show this panel's bounds moved 100 pixels down, then picks a
	 * focus target. With no nextFocus, it scans the parent's children for this panel and takes the
	 * next index. For example, with three children and this panel at index 1, index 2 is focused;
	 * at the last index it stays on itself.
	 */
	protected KeyListener getNextFocusKeyListener() {
		return new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {

					Rectangle rect = getBounds(null);
					rect.y += 100;
					((JPanel) getParent()).scrollRectToVisible(rect);
					repaint();

					if (nextFocus == null) {
						Component[] list = getParent().getComponents();
						int index = -1;
						for (Component comp : list) {
							index++;
							if (comp.equals(AbstractLabeledComponent.this)) {
								if (index < list.length - 1) {
									index++;
								}
								break;
							}
						}

						// If looking up the component at index throws, the stack trace is printed
						// and focus is left unchanged.
						try {
							Component cmp = getParent().getComponent(index);
							UIUtils.setNextFocus(null, cmp); // if no next focus is set,
							// focus the following sibling
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						return;
					} else {
						UIUtils.setNextFocus(nextFocus, null);
					}
				}
			}
		};
	}

	protected abstract COMPONENT initializeComponent();

	public COMPONENT getComponent() {
		if (component == null) {
			component = initializeComponent();
		}
		return component;
	}

	public abstract VALUE_TYPE getValue();

	/**
	 * Resets to defaultValue, which is null unless a constructor argument or setDefaultValue
	 * supplied one.
	 */
	public void clear() {
		setValue(getDefaultValue());
	}

	public abstract void setValue(VALUE_TYPE newValue);

	public abstract void simulateActionPerformed();

	// -----------------------
	// --- NON-ABSTRACT UTIL
	// METHODS
	// -----------------------

	public void setLabelFontSize(int mSize) {
		getLabel().setFont(new Font("Dialog", Font.BOLD, mSize));
	}

	public void setComponentFontSize(int mSize) {
		getComponent().setFont(new Font("Dialog", Font.BOLD, mSize));
	}

	public void setFocus() {
		getComponent().requestFocus();
	}

	/**
	 * Focus requests go to the inner component rather than to this panel.
	 */
	@Override
	public void requestFocus() {
		getComponent().requestFocus();
	}

	@Override
	public void setEnabled(boolean mState) {
		super.setEnabled(mState);
		getComponent().setEnabled(mState);
		if (!mState) {
			getComponent().setBackground(Color.LIGHT_GRAY);
		} else {
			getComponent().setBackground(Color.white);
		}
	}

	public void setLabelText(String mText) {
		getLabel().setText(mText);
	}

	/**
	 * Uses height 26, one pixel less than the 27 set by the constructors.
	 */
	public void setLabelSize(int mValue) {
		getLabel().setPreferredSize(new Dimension(mValue, 26));
	}

	public void setComponentSize(int mValue) {
		getComponent().setPreferredSize(new Dimension(mValue, 26));
	}

	/**
	 * Sets the minimum, preferred and current size together, so layouts that honour any of them
	 * get the same dimension.
	 */
	public void setComponentSize(int mValue, int mHeigth) {
		getComponent().setMinimumSize(new Dimension(mValue, mHeigth));
		getComponent().setPreferredSize(new Dimension(mValue, mHeigth));
		getComponent().setSize(new Dimension(mValue, mHeigth));
	}

	public void setFieldSize(int mWidth, int mHeight) {
		setComponentSize(mWidth, mHeight);
	}

	public void setToolTip(String mText) {
		getComponent().setToolTipText(mText);
	}

	public void setNextFocus(Object mNext) {
		nextFocus = mNext;
	}

	public void setComponentBackground(Color mColor) {
		getComponent().setBackground(mColor);
	}

	/**
	 * Focus listeners attach to the inner component, so they fire on its focus changes, not on
	 * this panel's.
	 */
	@Override
	public void addFocusListener(FocusListener focus) {
		getComponent().addFocusListener(focus);
	}

	public Object getActionsClass() {
		return actionsClass;
	}

	public void setActionsClass(Object actionsClass) {
		this.actionsClass = actionsClass;
	}

	public int getEnterAction() {
		return enterAction;
	}

	public void setEnterAction(int enterAction) {
		this.enterAction = enterAction;
	}

	public void setMandatory(boolean mValue) {
		mandatory = mValue;
		updateLabelForegroundColor();
	}

	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * Mandatory fields show a red label. A null foreground makes the label take its parent's
	 * colour.
	 */
	protected void updateLabelForegroundColor() {
		if (isMandatory()) {
			getLabel().setForeground(Color.RED);
		} else {
			getLabel().setForeground(null);
		}
	}

	public void setKeyListener(KeyListener mListener) {
		getComponent().addKeyListener(mListener);
	}

	public void setComponentBorder(Border mBorder) {
		getComponent().setBorder(mBorder);
	}

	public void setCritical() {
		critical = true;
	}

	/**
	 * Re-runs redraw and revalidate so the icon is added to or removed from the live layout.
	 */
	public void setHelpText(String helpText) {
		this.helpText = helpText;
		redraw();
		revalidate();
	}

	public String getHelpText() {
		return helpText;
	}

	public VALUE_TYPE getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(VALUE_TYPE defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Demo that stacks two text-field instances vertically; only the first gets help text and
	 * therefore an icon.
	 */
	public static void main(String[] args) throws CloneNotSupportedException {
		JFrame frame = new JFrame();
		frame.setSize(1024, 768);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel = new JPanel();

		frame.setContentPane(panel);

		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

		AbstractLabeledComponent<JTextField, String> comp = createObject("This is the label:");
		comp.setLabelSize(150);
		comp.setComponentSize(200);

		AbstractLabeledComponent<JTextField, String> comp2 = createObject("This is the other label:");
		comp2.setLabelSize(150);
		comp2.setComponentSize(200);

		panel.add(comp);
		panel.add(comp2);

		comp.setHelpText("This is a bogus help");

		frame.setVisible(true);
	}

	/**
	 * Anonymous subclass whose clear, getValue and setValue do nothing; the label text is set
	 * directly after construction.
	 */
	private static AbstractLabeledComponent<JTextField, String> createObject(String labelText) {
		AbstractLabeledComponent<JTextField, String> inst = new AbstractLabeledComponent<JTextField, String>() {

			@Override
			protected JTextField initializeComponent() {
				return new JTextField();
			}

			@Override
			public String getValue() {
				return null;
			}

			@Override
			public void clear() {
			}

			@Override
			public void setValue(String newValue) {
			}

			@Override
			public void simulateActionPerformed() {

			}
		};
		inst.getLabel().setText(labelText);
		return inst;
	}

}
