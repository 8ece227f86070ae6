/*
 * A unit of work with no result, run through doIt.
 */
package com.rallavel.main.utils.ui;

public interface LongTask {
	void doIt();
}
