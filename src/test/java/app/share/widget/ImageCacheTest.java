/*
 * Tests ImageCache through a CachedImageAdapter subclass whose loadBitmap decodes the file named
 * by the task key and whose onLoaded stores the result per target in loaded. register() wires a
 * LoadTask into the cache's two maps by hand, so each test starts from a known task rather than
 * the adapter's own request path. The tests cover delivery to several targets, cancelling by
 * target, where cache files go, and the image file filter.
 */
package app.share.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    Context context = RuntimeEnvironment.getApplication();
    Map<Object, Bitmap> loaded = new HashMap<>();

    class Adapter extends CachedImageAdapter<RecyclerView.d0> {
        Adapter() {
            super(context);
        }

        @Override
        public Bitmap loadBitmap(ImageCache.LoadTask task) {
            return BitmapFactory.decodeFile(task.key.toString());
        }

        @Override
        public void onLoaded(ImageCache.LoadTask task, Object key, Object target) {
            try {
                loaded.put(target, task.get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        /**
         * The adapter shows no rows; the tests use only its imageCache.
         */
        @Override
        public int a() {
            return 0;
        }

        @Override
        public void b(RecyclerView.d0 holder, int position) {
        }

        @Override
        public RecyclerView.d0 b(ViewGroup parent, int viewType) {
            return null;
        }
    }

    /**
     * The key and every target all map to this one task, so a single load can serve several rows.
     */
    ImageCache.LoadTask register(ImageCache cache, Object key, Object... targets) {
        ImageCache.LoadTask task = new ImageCache.LoadTask(cache, key, targets[0]);
        task.targets.addAll(Arrays.asList(targets));
        cache.tasksByKey.put(key, task);
        for (Object target : targets) cache.tasksByTarget.put(target, task);
        return task;
    }

    @Test
    public void loadedBitmapReachesEachTarget() throws Exception {
        File image = new File(context.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 4 by 4 PNG on disk, so decodeFile has something to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCache cache = new Adapter().imageCache;
        ImageCache.LoadTask task = register(cache, image, "row 1", "row 2");
        cache.currentTask = task;
        task.executeOnExecutor(cache.executor);
        // get() waits for loadBitmap on the executor; the main looper is then idled so that work
        // posted to the main thread has run before loaded is checked.
        Bitmap bitmap = task.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(bitmap);
        assertEquals(2, loaded.size());
        // Both rows receive the very same Bitmap instance, since one task serves both targets.
        assertTrue(loaded.get("row 1") == bitmap && loaded.get("row 2") == bitmap);
    }

    @Test
    public void cancelDropsOnlyUnstartedLoads() {
        ImageCache cache = new Adapter().imageCache;
        ImageCache.LoadTask task = register(cache, "a.png", "row");
        // Cancelling by target stops a task that has not started and drops its key from
        // tasksByKey.
        cache.cancel("row");
        assertTrue(task.isCancelled());
        assertFalse(cache.tasksByKey.containsKey("a.png"));

        task = register(cache, "b.png", "row");
        // Once a task is marked started, the same call leaves it running and keeps its key.
        task.started = true;
        cache.cancel("row");
        assertFalse(task.isCancelled());
        assertTrue(cache.tasksByKey.containsKey("b.png"));
    }

    @Test
    public void cacheFileFallsBackToInternalCache() throws Exception {
        Uri uri = Uri.parse("content://media/1");
        File file = ImageCache.cacheFileFor(context, uri);
        assertEquals(context.getExternalCacheDir(), file.getParentFile());
        // The name is "cacheimages_" plus 32 lowercase hex digits, placed in the external cache
        // folder.
        assertTrue(file.getName().matches("cacheimages_[0-9a-f]{32}"));

        File external = context.getExternalCacheDir();
        // Replacing the external cache folder with a plain file forces the fallback: the same name
        // under the internal cache folder.
        assertTrue(external.delete() && external.createNewFile());
        assertEquals(new File(context.getCacheDir(), file.getName()), ImageCache.cacheFileFor(context, uri));
    }

    @Test
    public void filterAcceptsImageFilesOnly() throws Exception {
        File dir = new File(context.getCacheDir(), "list");
        // mkdirs also makes a folder named x.png, which the filter must reject despite its
        // image-like name.
        assertTrue(new File(dir, "x.png").mkdirs());
        for (String name : new String[]{"a.png", "b.JPG", "c.txt"})
            assertTrue(new File(dir, name).createNewFile());
        File[] images = dir.listFiles(new ImageFileFilter());
        Arrays.sort(images);
        // b.JPG passes, so case is ignored, while c.txt and the folder x.png are dropped.
        assertEquals(Arrays.asList(new File(dir, "a.png"), new File(dir, "b.JPG")), Arrays.asList(images));
    }
}
