/*
 * A unit of work whose doIt returns a value of type T.
 */
package com.rallavel.main.utils.ui;

public interface ReturningLongTask<T> {
	T doIt();
}
