/*
 * Receives notice when a named task starts, when one completes and when all have completed.
 */
package com.rallavel.main.utils.ui;

public interface TaskProgressListener {

	void taskStarted(String taskName);
	void taskComplete();
	void allTasksCompleted();
}
