/*
 * Exercises PowerTable and LabeledTable over plain strings. NamesModel is a one-column model whose
 * cell is the string itself. NamesActions edits that model in place and fires a data change, so
 * the table buttons can be driven without any dialog. The table helper turns on row sorting, so
 * view rows and model rows can differ.
 */
package com.rallavel.main.gui.custom;

import static com.rallavel.main.SwingTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.Sets;
import com.rallavel.main.gui.actions.LabeledTableActions;
import com.rallavel.main.gui.custom.labeledcomponents.LabeledTable;
import com.rallavel.main.gui.listeners.ContentsListener;
import com.rallavel.main.gui.models.BaseTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.Test;

/**
 * Object tables.
 */
public class ObjectTablesTest {

	/**
	 * One column, named "Name", whose cell value is the row's own string.
	 */
	static class NamesModel extends BaseTableModel<String> {
		NamesModel() {
		}

		NamesModel(List<String> names) {
			super(names);
		}

		@Override
		protected List<String> getColumnNames() {
			return Arrays.asList("Name");
		}

		@Override
		protected Object getObjectValueAt(String name, int col) {
			return name;
		}
	}

	/**
	 * These actions change the model directly. Add appends "new", update reports the selected
	 * object unchanged, and remove takes out the selected object. Each returns the object the
	 * contents listeners are told about.
	 */
	static class NamesActions extends LabeledTableActions<String> {
		@Override
		public String addAction(PowerTable<String> table) {
			table.getTableModel().addObject("new");
			// Fired so the table and its sorter pick up the new row.
			table.getTableModel().fireTableDataChanged();
			return "new";
		}

		@Override
		public String updateAction(PowerTable<String> table) {
			return table.getSelectedObject();
		}

		@Override
		public String removeAction(PowerTable<String> table) {
			String removed = table.getSelectedObject();
			table.getTableModel().removeObject(removed);
			table.getTableModel().fireTableDataChanged();
			return removed;
		}

		@Override
		public void setTableModel(PowerTable<String> table, List<String> reference) {
			table.setModel(new NamesModel(reference));
		}
	}

	/**
	 * The row sorter is created automatically, so the tests can set sort keys on it.
	 */
	private static PowerTable<String> table(String... names) {
		PowerTable<String> table = new PowerTable<String>();
		table.setModel(new NamesModel(Arrays.asList(names)));
		table.setAutoCreateRowSorter(true);
		return table;
	}

	@Test
	public void filterIgnoresAccentsAndCaseAndTellsItsListeners() {
		PowerTable<String> table = table("Canción", "cancel", "Song");
		JTextField filter = new JTextField();
		table.setFilterTextField(filter);
		List<PowerTable<String>> heard = new ArrayList<PowerTable<String>>();
		table.addFilteringListener(heard::add);
		// "CANCION" keeps only "Canción": accent and case are ignored, while "cancel" and "Song"
		// are filtered out.
		filter.setText("CANCION");
		assertEquals(1, table.getRowCount());
		assertEquals("Canción", table.getValueAt(0, 0));
		// The most recent filtering event must name this table.
		assertEquals(table, heard.get(heard.size() - 1));
	}

	@Test
	public void selectionMapsViewRowsToObjects() {
		PowerTable<String> table = table("a", "b", "c", "d");
		// Descending order shows the rows as d, c, b, a, so view rows 0 and 1 hold "d" and "c".
		table.getRowSorter().setSortKeys(Collections.singletonList(new RowSorter.SortKey(0, SortOrder.DESCENDING)));
		table.selectObject("b");
		assertEquals("b", table.getSelectedObject());
		table.getSelectionModel().addSelectionInterval(0, 1);
		// Adding view rows 0 and 1 to the already selected "b" gives three objects, listed in view
		// order: d, c, b.
		assertEquals(Arrays.asList("d", "c", "b"), table.getSelectedObjects());

		table.setAllowMultipleSelection(false);
		// With single selection allowed, the interval 0 to 2 leaves only one selected row.
		table.getSelectionModel().setSelectionInterval(0, 2);
		assertEquals(1, table.getSelectedObjects().size());

		// a model whose data was never set can still be emptied
		table.setModel(new NamesModel());
		table.getTableModel().removeAllObjects();
		assertEquals(0, table.getRowCount());
	}

	@Test
	public void labeledTableButtonsCallTheActionsAndTellTheListeners() {
		LabeledTable<String, NamesActions, NamesModel> names = new LabeledTable<String, NamesActions, NamesModel>(100, "Names:",
				200, Arrays.asList("a", "b"), false, new NamesActions(), new NamesModel(null), null, true);
		assertEquals(Arrays.asList("a", "b"), names.getValue());
		StringBuilder events = new StringBuilder();
		names.addContentsListener(new ContentsListener<String>() {
			@Override
			public void onObjectAdded(String object) {
				events.append("added ").append(object).append(';');
			}

			@Override
			public void onObjectRemoved(String object) {
				events.append("removed ").append(object).append(';');
			}

			@Override
			public void onObjectUpdated(String object) {
				events.append("updated ").append(object).append(';');
			}
		});
		// "New" appends "new". Then "a" is selected for Update and Delete, so the events come in
		// that order and "b" and "new" remain.
		click(names, "New");
		names.getTable().selectObject("a");
		click(names, "Update");
		click(names, "Delete");
		assertEquals("added new;updated a;removed a;", events.toString());
		assertEquals(Arrays.asList("b", "new"), names.getValue());

		// setValue replaces the contents with the set's elements; clear then leaves no rows.
		names.setValue(Sets.newHashSet("x"));
		assertEquals(Sets.newHashSet("x"), names.getValueAsSet());
		names.clear();
		assertEquals(0, names.getTable().getRowCount());
	}
}
