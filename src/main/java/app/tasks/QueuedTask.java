package app.tasks;

import java.util.ArrayList;

/**
 * Running this adds task to owner's pending list within an update; closing the update runs the
 * pending tasks in order.
 */
public final class QueuedTask implements Runnable {
	public final TaskQueue	owner;
	public final Runnable	task;

	public QueuedTask(TaskQueue owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		owner.beginUpdate();
		owner.checkState();
		// The pending list is created lazily on first use
		if (owner.pendingTasks == null) {
			owner.pendingTasks = new ArrayList<>();
		}
		owner.pendingTasks.add(task);
		owner.notifyChanged();
	}
}
