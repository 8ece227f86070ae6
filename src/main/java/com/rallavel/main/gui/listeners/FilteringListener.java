/*
 * Callback that receives a PowerTable after filtering has happened on it.
 */
package com.rallavel.main.gui.listeners;

import com.rallavel.main.gui.custom.PowerTable;

public interface FilteringListener<DATAOBJECT> {
    void filteringHappened(PowerTable<DATAOBJECT> table);
}
