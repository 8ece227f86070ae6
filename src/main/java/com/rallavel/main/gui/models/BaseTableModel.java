/*
 * Swing table model that holds a list of row objects of type O, while subclasses supply the column
 * names and the value for each object and column. Column names are fetched once at construction.
 * Rows live in a list that is either created lazily or copied in by setData.
 */
package com.rallavel.main.gui.models;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

public abstract class BaseTableModel<O> extends AbstractTableModel {

    private List<String> columnNames = Lists.newArrayList();
    private List<O> data = null;

    public BaseTableModel() {
        // getColumnNames is abstract and runs here during superclass construction, before subclass
        // fields are initialized, so implementations cannot rely on their own instance fields.
        columnNames = getColumnNames();
    }

    public BaseTableModel(List<O> mData) {
        this();
        setData(mData);
    }

    public BaseTableModel(Set<O> mData) {
        this();
        setData(mData);
    }

    public List<O> getData() {
        if (data == null) {
            data = Lists.newArrayList();
        }
        return data;
    }

    public void setData(List<O> data) {
        // Copies the elements into a new list, so later changes to the caller's list do not reach
        // the table. A null argument gives an empty table.
        this.data = Lists.newArrayList();
        if (data != null)
            for (O obj : data)
                this.data.add(obj);
        fireTableDataChanged();
    }

    public void setData(Set<O> data) {
        this.data = Lists.newArrayList();
        if (data != null)
            for (O obj : data)
                this.data.add(obj);
        fireTableDataChanged();
    }

    /**
     * Unlike setData and removeAllObjects, the remove and add methods fire no table event, so
     * views refresh only when the caller fires one.
     */
    public void removeObject(O obj) {
        getData().remove(obj);
    }

    public void removeObjectAt(int index) {
        data.remove(index);
    }

    public void removeAllObjects() {
        getData().clear();
        fireTableDataChanged();
    }

    public void addObject(O obj) {
        if (data == null) {
            data = Lists.newArrayList();
        }
        data.add(obj);
    }

    public O getObjectAt(int row) {
        // Out-of-range rows give null; with 3 rows, both getObjectAt(3) and getObjectAt(-1) return
        // null.
        return (row >= 0 && row <= getRowCount() - 1) ? data.get(row) : null;
    }

    public int getIndexFor(O obj) {
        return getData().indexOf(obj);
    }

    @Override
    public int getColumnCount() {
        return columnNames.size();
    }

    @Override
    public int getRowCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public String getColumnName(int col) {
        return columnNames.get(col);
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (row > -1 && row < data.size()) {
            O obj = data.get(row);
            return getObjectValueAt(obj, col);
        }
        // An out-of-range row reads as an empty string rather than throwing.
        return "";
    }

    protected abstract List<String> getColumnNames();

    protected abstract Object getObjectValueAt(O object, int col);

}
