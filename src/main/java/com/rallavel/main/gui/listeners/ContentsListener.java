/*
 * Callbacks telling a listener that an object of type T was added, removed or updated.
 */
package com.rallavel.main.gui.listeners;

public interface ContentsListener<T> {
    void onObjectAdded(T object);

    void onObjectRemoved(T object);

    void onObjectUpdated(T object);
}
