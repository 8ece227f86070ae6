/*
 * Labelled table editor for a list of row objects. A button bar for add, update and delete sits
 * above a scrollable table. The actions object installs the table model and performs each button's
 * work, and this class then reads that installed model back into modelo. After each action, every
 * registered ContentsListener is told which object was added, updated or removed. The value is the
 * model's row data, and disabling the component hides the button bar.
 */
package com.rallavel.main.gui.custom.labeledcomponents;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.rallavel.main.gui.actions.LabeledTableActions;
import com.rallavel.main.gui.custom.PowerTable;
import com.rallavel.main.gui.listeners.ContentsListener;
import com.rallavel.main.gui.models.BaseTableModel;
import com.rallavel.main.utils.i18n.I18nUtilsSupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;

/**
 * DATAOBJECT is the row type, DATAACTIONS performs the button work and builds the model, and
 * TABLEMODEL is the model type expected back from the table.
 */
public class LabeledTable<DATAOBJECT, DATAACTIONS extends LabeledTableActions<DATAOBJECT>, TABLEMODEL extends BaseTableModel<DATAOBJECT>> extends AbstractLabeledComponent<JPanel, List<DATAOBJECT>> {
		
	private JButton addButton;
	private JButton removeButton;
	private JButton updateButton;
	private JPanel actionsPanel;
	private DATAACTIONS actions;
	private TABLEMODEL modelo;
	private PowerTable<DATAOBJECT> table;
	private JScrollPane scrollPane;
	private Dimension tableSize;
	private JPanel mainPanel;
	/**
	 * Held in a hash set, so a listener added twice is notified once, in no fixed order.
	 */
	private HashSet<ContentsListener<DATAOBJECT>> contentsListeners;
	private boolean showEditButton;
	
	public LabeledTable() {

	}
	
	public LabeledTable(int mLabelSize, String mLabelText, int mFieldSize, List<DATAOBJECT> mFieldValue, DATAACTIONS mActions, TABLEMODEL mModelo, Dimension mTableSize) {
		this(mLabelSize, mLabelText, mFieldSize, mFieldValue, false, mActions, mModelo, mTableSize);
	}
	
	public LabeledTable(int mLabelSize, String mLabelText, int mFieldSize, List<DATAOBJECT> mFieldValue, boolean mMandatory, DATAACTIONS mActions, TABLEMODEL mModelo, Dimension mTableSize) {
		this(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory, mActions, mModelo, mTableSize, false);
	}
	
	/**
	 * The fields must be assigned before updateData, which reads actions and tableSize. updateData
	 * then replaces modelo with whatever model the actions installed on the table, and only then
	 * can it show the given rows.
	 */
	public LabeledTable(int mLabelSize, String mLabelText, int mFieldSize, List<DATAOBJECT> mFieldValue, boolean mMandatory, DATAACTIONS mActions, TABLEMODEL mModelo, Dimension mTableSize, boolean mShowEditButton) {
		super(mLabelSize, mLabelText, mFieldSize, mFieldValue, mMandatory);
		tableSize = mTableSize;
		modelo = mModelo;
		actions = mActions;
		showEditButton = mShowEditButton;
		// Visibility is applied again here in case the update button was created before
		// showEditButton was assigned, while the field still held false.
		getUpdateButton().setVisible(showEditButton);
		getTable().setModel(modelo);
		updateData();
		setValue(mFieldValue);
	}
	
	private JScrollPane getScrollPane() {
		if(scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}
	
	/**
	 * With automatic row sorting, header clicks reorder only the view, so actions working on
	 * selected rows must map view indexes to model indexes.
	 */
	public PowerTable<DATAOBJECT> getTable() {
		if(table == null) {
			table = new PowerTable<DATAOBJECT>();
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			table.setAutoResizeMode(PowerTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			table.setAutoCreateRowSorter(true);
			table.setOpaque(false);
		}
		return table;
	}

	/**
	 * The actions bar goes north and the table centre inside an inner panel. That panel is placed
	 * in the horizontal box of mainPanel, which is returned.
	 */
	@Override
	protected JPanel initializeComponent() {
		JPanel main = new JPanel();
		main.setOpaque(false);
		main.setLayout(new BorderLayout());
		main.add(getActionsPanel(), BorderLayout.NORTH);
		main.add(getScrollPane(), BorderLayout.CENTER);
		getMainPanel().add(main);
		return getMainPanel();
	}
	
	private JPanel getMainPanel() {
		if(mainPanel == null) {
			mainPanel = new JPanel();
			mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
			mainPanel.setOpaque(false);
		}
		return mainPanel;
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
	 * Reads the model currently on the table, which may differ from modelo if the actions later
	 * install another one.
	 */
	@Override
	public List<DATAOBJECT> getValue() {
		return getTable().getTableModel().getData();
	}
	
	/**
	 * Copies modelo's rows into a hash set, so rows that are equal collapse into one and order is
	 * lost.
	 */
	public Set<DATAOBJECT> getValueAsSet() {
		Set<DATAOBJECT> retorno = Sets.newHashSet();
		for(DATAOBJECT obj : modelo.getData()) {
			retorno.add(obj);
		}
		return retorno;
	}

	@Override
	public void simulateActionPerformed() {

	}
	
	/**
	 * When disabled, the whole button bar is hidden instead of being greyed out.
	 */
	@Override
	public void setEnabled(boolean mState) {
		super.setEnabled(mState);
		getActionsPanel().setVisible(mState);
	}

	/**
	 * A null list is ignored and leaves the current rows in place.
	 */
	@Override
	public void setValue(List<DATAOBJECT> newValue) {
		if(newValue != null) {
			modelo.setData(newValue);
		}
	}
	
	/**
	 * Chosen over the List overload when the argument's static type is a Set.
	 */
	public void setValue(Set<DATAOBJECT> newValue) {
		if(newValue != null) {
			modelo.setData(newValue);
		}
	}
	
	/**
	 * Each click runs addAction on the table and passes whatever it returns to every contents
	 * listener.
	 */
	private JButton getAddButton() {
		if(addButton == null) {
			addButton = new JButton(I18nUtilsSupport.getString("new"));
			addButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					DATAOBJECT added = actions.addAction(getTable());
					for(ContentsListener<DATAOBJECT> listener : getContentsListeners()) {
						listener.onObjectAdded(added);
					}
				}
			});
		}
		return addButton;
	}
	
	private JButton getUpdateButton() {
		if(updateButton == null) {
			updateButton = new JButton(I18nUtilsSupport.getString("update"));
			updateButton.setVisible(showEditButton);
			updateButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					DATAOBJECT updated = actions.updateAction(getTable());
					for(ContentsListener<DATAOBJECT> listener : getContentsListeners()) {
						listener.onObjectUpdated(updated);
					}
				}
			});
		}
		return updateButton;
	}
	
	private JButton getRemoveButton() {
		if(removeButton == null) {
			removeButton = new JButton(I18nUtilsSupport.getString("delete"));
			removeButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The table is revalidated before the listeners run, so they see the updated
					// layout.
					DATAOBJECT removed = actions.removeAction(getTable());
					table.revalidate();
					for(ContentsListener<DATAOBJECT> listener : getContentsListeners()) {
						listener.onObjectRemoved(removed);
					}
				}
			});
		}
		return removeButton;
	}
	
	private JPanel getActionsPanel() {
		if(actionsPanel == null) {
			actionsPanel = new JPanel();
			actionsPanel.setLayout(new FlowLayout());
			actionsPanel.add(this.getAddButton());
			actionsPanel.add(this.getUpdateButton());
			actionsPanel.add(this.getRemoveButton());
			actionsPanel.setOpaque(false);
		}
		return actionsPanel;
	}
	
	/**
	 * Empties the existing data list in place and fires a full data change. It does nothing while
	 * modelo is unset, as after the no-argument constructor.
	 */
	@Override
	public void clear() {
		if(modelo != null) {
			modelo.getData().clear();
			modelo.fireTableDataChanged();
		}
	}
	
	/**
	 * The actions fill the table with a fresh empty list, and modelo is then taken from the table.
	 * With no size given it uses 200x100, so the whole component prefers 240x110.
	 */
	private void updateData() {
		List<DATAOBJECT> lista = Lists.newArrayList();
		actions.setTableModel(this.getTable(), lista);
		// Because of erasure this cast checks nothing here, and a model of another type fails only
		// where it is later used as TABLEMODEL.
		modelo = (TABLEMODEL) this.getTable().getModel();
		if(tableSize == null) {
			tableSize = new Dimension(200, 100);
		}
		getMainPanel().setPreferredSize(tableSize);
		this.setPreferredSize(new Dimension(tableSize.width+40, tableSize.height+10));
		getTable().revalidate();
		getTable().repaint();
		this.repaint();
		this.revalidate();
	}
	
	/**
	 * Created on first use, so listeners can be added before any button exists.
	 */
	private Set<ContentsListener<DATAOBJECT>> getContentsListeners() {
		if(contentsListeners == null) {
			contentsListeners = Sets.newHashSet();
		}
		return contentsListeners;
	}
	
	public void addContentsListener(ContentsListener<DATAOBJECT> listener) {
		getContentsListeners().add(listener);
	}
	
}
