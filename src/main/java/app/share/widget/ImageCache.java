/*
 * Runs bitmap loads as LoadTask instances on a bounded thread pool and hands results to every
 * target waiting on a task. A caller sets currentTask, then submits the task to executor. execute
 * records the runnable and task in two maps, beforeExecute marks the task started, and
 * afterExecute removes both entries. When not cancelled, onPostExecute marks the task done and
 * calls onLoaded for each target. cancel(target) drops one target, and cancels the task only once
 * it has no targets and has neither started nor finished.
 */
package app.share.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import b.s.c.j_2;
import app.ui.DirectoryUtils;

public class ImageCache {
	public static final int cpuCount = Runtime.getRuntime().availableProcessors();
	/**
	 * With 8 CPUs this is min(7, 4) = 4. With 2 CPUs, min(1, 4) = 1 is raised to 2.
	 * maximumPoolSize is 17 for 8 CPUs.
	 */
	public static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
	public static final int maximumPoolSize = cpuCount * 2 + 1;

	/**
	 * Holds at most 128 waiting loads. A ThreadPoolExecutor that has a full queue and all its
	 * maximum threads busy rejects further submissions.
	 */
	public final BlockingQueue<Runnable> workQueue =
			new LinkedBlockingQueue<>(128);

	public static final ThreadFactory threadFactory = new ThreadFactory() {
				public AtomicInteger counter = new AtomicInteger(1);
				@Override
				public Thread newThread(Runnable r)	{
					return new Thread(r, "CacheImagesAdapter #" + counter.getAndIncrement());
				}
			};

	public void notifyCallbacks(LoadTask task) {
		for(Object target : task.targets) {
			onLoaded(task, task.key, target);
		}
	}

	/**
	 * Uses the external cache dir unless it is null or DirectoryUtils.isUsable rejects it, and
	 * otherwise the internal cache dir. The same URI string always gives the same file name.
	 */
	public static File cacheFileFor(Context context, Uri uri) {
		File dir = context.getExternalCacheDir();
		if (dir == null || !DirectoryUtils.isUsable(dir)) {
			dir = context.getCacheDir();
		}

		return new File(dir, "cacheimages_" + j_2.e(uri.toString()));
	}

	public ImageCache(Context context) { }

	public class CacheExecutor extends ThreadPoolExecutor {
		public CacheExecutor() {
			super(corePoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS, workQueue, threadFactory);
			// Lets even core threads end after 30 idle seconds, so an idle cache keeps no threads.
			allowCoreThreadTimeOut(true);
		}

		/**
		 * Removing the queued runnable keeps a task that has not started from ever running. Both
		 * map entries are cleared here because afterExecute will not run for it.
		 */
		public void cancelTask(LoadTask task) {
			task.cancel(true);

			Runnable runnable = runnablesByTask.remove(task);
			if (runnable != null) {
				workQueue.remove(runnable);
				tasksByRunnable.remove(runnable);
			}
		}

		@Override
		public void afterExecute(Runnable r, Throwable t) {
			super.afterExecute(r, t);

			final LoadTask removed = tasksByRunnable.remove(r);
			if (removed != null) runnablesByTask.remove(removed);
		}

		@Override
		public void beforeExecute(Thread t, Runnable r) {
			super.beforeExecute(t, r);

			LoadTask task = tasksByRunnable.get(r);
			if (task != null) {
				// Sets started under the task's lock, the same lock cancel holds while it checks
				// started.
				synchronized (task.lock) {
					task.started = true;
				}
			}
		}

		@Override
		public void execute(Runnable command) {
			// currentTask must be non-null here, since ConcurrentHashMap rejects null keys and
			// values. It is cleared after each submit, so it has to be set again before every one.
			runnablesByTask.put(currentTask, command);
			tasksByRunnable.put(command, currentTask);
			super.execute(command);
			currentTask = null;
		}
	}

	// Implemented by subclasses.
	public Bitmap loadBitmap(LoadTask task) { throw null; }
	// Implemented by subclasses.
	public void onLoaded(LoadTask task, Object key, Object target) { throw null; }

	public static class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		public final Object lock = new Object();
		public HashSet<Object> targets = new HashSet<>();
		public Object key;
		public boolean started;
		public boolean done;
		public ImageCache cache;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Bitmap doInBackground(Void[] params) {
			return cache.loadBitmap(this);
		}

		@Override
		public void onPostExecute(Bitmap result) {
			// A cancelled task marks nothing and notifies no one, even if its bitmap was loaded.
			if (!isCancelled()) {
				done = true;
				cache.notifyCallbacks(this);
			}
		}

		public LoadTask(ImageCache cache, Object key, Object target) {
			this.cache = cache;
			this.key = key;
			targets.add(target);
		}
	}

	public LoadTask currentTask;
	public Map<Object, LoadTask> tasksByTarget = new HashMap<>();
	public Map<Object, LoadTask> tasksByKey = new HashMap<>();

	public Map<LoadTask, Runnable> runnablesByTask = new ConcurrentHashMap<>();
	public Map<Runnable, LoadTask> tasksByRunnable = new ConcurrentHashMap<>();

	public CacheExecutor executor = new CacheExecutor();

	/**
	 * Only the last remaining target can cancel the task. A task that has started or finished
	 * keeps running, and its key entry stays in place.
	 */
	public void cancel(Object target) {
		LoadTask task = tasksByTarget.get(target);
		if (task != null) {
			task.targets.remove(target);
			tasksByTarget.remove(target);
			synchronized (task.lock) {
				if (!task.started && task.targets.size() == 0 && !task.done) {
					executor.cancelTask(task);
					tasksByKey.remove(task.key);
				}
			}
		}
	}
}
