/*
 * Counts nested update sections; beginUpdate and notifyChanged must come in pairs, since an
 * unmatched notifyChanged throws in checkState.
 */
package app.tasks;

import java.util.List;

/**
 * Tasks added during an update run, in order, when the last open update closes.
 */
public class TaskQueue {
	public int updates;
	public List<Runnable> pendingTasks;

	public void beginUpdate() {
		updates++;
	}

	public void checkState() {
		if (updates == 0) throw new IllegalStateException("not in an update");
	}

	public void notifyChanged() {
		checkState();
		// Only the close that brings the count to 0 runs the tasks, e.g. after two beginUpdate
		// calls the first notifyChanged runs nothing. The field is cleared before the tasks run.
		if (--updates > 0 || pendingTasks == null) return;
		List<Runnable> tasks = pendingTasks;
		pendingTasks = null;
		for (Runnable task : tasks) {
			task.run();
		}
	}
}
