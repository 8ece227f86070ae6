/*
 * A JTable whose view rows map back to model objects through a BaseTableModel, that filters rows
 * from a search field, and that shows the hovered cell's value as a tooltip. Typing in the field
 * given to setFilterTextField calls doFilter, which installs a row filter on the table's
 * TableRowSorter that ignores accents and case, then notifies the filtering listeners. The
 * selection getters and selectObject convert between view and model indexes, so they keep working
 * after sorting or filtering.
 */
package com.rallavel.main.gui.custom;

import com.google.common.collect.Lists;
import com.rallavel.main.gui.listeners.FilteringListener;
import com.rallavel.main.gui.models.BaseTableModel;
import com.rallavel.main.utils.log.LogUtils;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.Normalizer;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableRowSorter;

public class PowerTable<B> extends JTable {

	private final static String solve = "Solve";

	private List<FilteringListener<B>> filteringListeners;
	/**
	 * Only updated by setAllowMultipleSelection, together with the selection mode.
	 */
	private boolean allowMultipleSelection = false;

	public PowerTable() {

		setGridColor(Color.lightGray);

		// Row or column is -1 when the pointer is outside any cell; if the value lookup then
		// throws an index error, the catch keeps the previous tooltip.
		this.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				Point p = e.getPoint();
				int row = rowAtPoint(p);
				int column = columnAtPoint(p);

				try {
					setToolTipText(String.valueOf(getValueAt(row, column)));
				}
				catch(IndexOutOfBoundsException e1) {
				}
			}
		});

		// Enter does nothing instead of moving to the next row
		KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		// JTable keeps its own Enter binding in this input map, so putting a new entry for the key
		// here replaces it.
		this.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, solve);
		// The action key must match the one put in the input map; the empty body consumes the key
		// press.
		this.getActionMap().put(solve, new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});
	}

	public void addFilteringListener(FilteringListener<B> listener) {
		getFilteringListeners().add(listener);
	}

	public void setFilterTextField(final JTextField searchTextField) {
		if(searchTextField != null) {
			searchTextField.getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void insertUpdate(DocumentEvent e) {
					doFilter(searchTextField);
				}

				@Override
				public void removeUpdate(DocumentEvent e) {
					doFilter(searchTextField);
				}

				@Override
				public void changedUpdate(DocumentEvent e) {
					doFilter(searchTextField);
				}
			});
		}
	}

	/**
	 * Each call replaces the previous filter. A row passes if any of its cells contains the field
	 * text once both lose accents and case, so 'Café' becomes 'cafe' and matches 'caf'. An empty
	 * field matches every row that has at least one cell.
	 */
	public void doFilter(final JTextField searchTextField) {
		((TableRowSorter)getRowSorter()).setRowFilter(new RowFilter<Object,Object>() {

			@Override
			public boolean include(RowFilter.Entry<? extends Object, ? extends Object> entry) {
				for(int i = entry.getValueCount()-1; i >= 0; i--) {
					String textToFilter = removeAccents(entry.getStringValue(i)).toLowerCase();
					final String filter = removeAccents(searchTextField.getText()).toLowerCase();
					if(textToFilter.contains(filter)) {
						return true;
					}
				}
				return false;
			}
		});

		// Listeners run after the new filter is in place, so they see the filtered view.
		for(FilteringListener listener : getFilteringListeners()) {
			listener.filteringHappened(this);
		}
	}

	protected String removeAccents(final String text) {
		// NFD splits an accented letter into a base letter plus combining marks, and the regex
		// then strips those marks.
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	}

	/**
	 * The list is created on first access, so callers never get null.
	 */
	public List<FilteringListener<B>> getFilteringListeners() {
		if(filteringListeners == null) {
			filteringListeners = Lists.newArrayList();
		}
		return filteringListeners;
	}

	public BaseTableModel<B> getTableModel() {
		return ((BaseTableModel<B>)getModel());
	}

	public B getSelectedObject() {
		if(getSelectedRow() < 0) {
			LogUtils.debug("Nothing selected");
			return null;
		}

		// getSelectedRow is a view index; converting it finds the right model object under sorting
		// or filtering.
		B object = getTableModel().getObjectAt(convertRowIndexToModel(getSelectedRow()));
		LogUtils.debug("Selected object: " + object);
		return object;
	}

	public List<B> getSelectedObjects() {

		List<B> selectedObjects = Lists.newArrayList();

		if(getSelectedRowCount() == 0) {
			LogUtils.debug("Nothing selected");
			return selectedObjects;
		}

		int[] selectedIndexes = getSelectedRows();

		// Each view index is converted to a model index, so the list follows the order of the
		// selected view rows.
		for (int index : selectedIndexes) {
			final B object = getTableModel().getObjectAt(convertRowIndexToModel(index));
			selectedObjects.add(object);
		}

		LogUtils.debug("Selected objects: " + selectedObjects.size());

		return selectedObjects;
	}

	public void selectObject(final B object) {
		int index = getTableModel().getIndexFor(object);
		// The selection model counts view rows, which differ once sorting or filtering reorders them.
		if (index >= 0) {
			index = convertRowIndexToView(index);
		}
		// A negative index skips conversion and reaches the selection model unchanged.
		getSelectionModel().setSelectionInterval(index, index);
	}

	public void setAllowMultipleSelection(boolean value) {
		allowMultipleSelection = value;
		setSelectionMode(value ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
	}

	public boolean isAllowMultipleSelection() {
		return allowMultipleSelection;
	}

	public void scrollToSelection() {
		// getSelectedRow gives the lowest selected view row; the rectangle of its first cell, with
		// spacing, is scrolled into view.
		Rectangle to_show = getCellRect(getSelectedRow(), 0, true);
		scrollRectToVisible(to_show);
	}

}
