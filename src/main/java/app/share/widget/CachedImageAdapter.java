/*
 * Gives a RecyclerView adapter its own image cache whose loading and per-target delivery are
 * routed back to the adapter. A subclass supplies loadBitmap and may override onLoaded, which does
 * nothing by default. A finished load passes from notifyCallbacks through the imageCache field to
 * deliverCallbacks, where the base ImageCache loop calls onLoaded once per waiting target.
 */
package app.share.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CachedImageAdapter<T extends RecyclerView.d0> extends RecyclerView.g_2<T> {

	public class AdapterImageCache extends ImageCache {
		public AdapterImageCache(Context context) {
			super(context);
		}

		// The adapter's bitmap becomes the task's result.
		@Override
		public Bitmap loadBitmap(LoadTask task) {
			return CachedImageAdapter.this.loadBitmap(task);
		}

		@Override
		public void notifyCallbacks(LoadTask task) {
			// Goes through the field, so it relies on the constructor having set imageCache to
			// this same cache.
			CachedImageAdapter.this.imageCache.deliverCallbacks(task);
		}

		@Override
		public void onLoaded(LoadTask task, Object key, Object target) {
			CachedImageAdapter.this.onLoaded(task, key, target);
		}

		public void deliverCallbacks(LoadTask task) {
			super.notifyCallbacks(task);
		}
	}

	public AdapterImageCache imageCache;

	public abstract Bitmap loadBitmap(ImageCache.LoadTask task);

	public void onLoaded(ImageCache.LoadTask task, Object key, Object target) { }

	public CachedImageAdapter(Context context) {
		this.imageCache = new AdapterImageCache(context);
	}
}
