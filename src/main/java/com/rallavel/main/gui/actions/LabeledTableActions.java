/*
 * Abstract contract for actions on a PowerTable of one object type: add, update and remove each
 * return such an object, and setTableModel builds the table model from a list.
 */
package com.rallavel.main.gui.actions;

import com.rallavel.main.gui.custom.PowerTable;

import java.util.List;

public abstract class LabeledTableActions<DATAOBJECT> {
	
	public abstract DATAOBJECT addAction(PowerTable<DATAOBJECT> table);
	public abstract DATAOBJECT updateAction(PowerTable<DATAOBJECT> table);
	public abstract DATAOBJECT removeAction(PowerTable<DATAOBJECT> table);
	
	public abstract void setTableModel(PowerTable<DATAOBJECT> table, List<DATAOBJECT> reference);
	
}
