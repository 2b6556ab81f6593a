package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * Native graphics mode gives bitmaps real pixels, which the rounded-corner check reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCachesTest {

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void memoryCachesKeepAndEvictAsTheyPromise() {
        Bitmap small = bitmap(10, 10), large = bitmap(20, 20), other = bitmap(10, 10);
        // full: the largest bitmap is the one to go
        BitmapLruCache bySize = new BitmapLruCache(1 << 20);
        bySize.put("small", small);
        bySize.put("large", large);
        bySize.put("other", other);
        assertSame(small, bySize.get("small"));
        // No put reaches the 1 MiB limit, yet removeNext picks the largest: 20×20×4 = 1600 bytes
        // against 400 for each 10×10.
        assertSame(large, bySize.removeNext());

        // full: the least used bitmap is the one to go
        BitmapLfuCache byUse = new BitmapLfuCache(1 << 20);
        byUse.put("a", small);
        byUse.put("b", other);
        // This read raises the use count of "a", leaving "b" the least used.
        byUse.get("a");
        assertSame(other, byUse.removeNext());
        assertSame(small, byUse.remove("a"));
        assertNull(byUse.get("a"));

        // one entry per key before the last "_": a new size replaces the old one
        ComparatorBitmapCache byKey = new ComparatorBitmapCache(new LruMemoryCache(1 << 20), CacheKeyUtils.keyComparator());
        byKey.put(CacheKeyUtils.buildKey("http://img", new ImageSize(10, 10)), small);
        // Both keys share the part before the last "_", so the comparator sees one key and the
        // 20×20 bitmap replaces the 10×10 one.
        byKey.put(CacheKeyUtils.buildKey("http://img", new ImageSize(20, 20)), large);
        assertEquals(1, byKey.keys().size());
        assertEquals(java.util.List.of(large), CacheKeyUtils.getBitmapsWithPrefix("http://img", byKey));
        CacheKeyUtils.removeWithPrefix("http://img", byKey);
        assertTrue(byKey.keys().isEmpty());
    }

    @Test
    public void diskCachesStoreFindAndExpireFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        FileStore store = new FileStore(dir, null, new DigestIdGenerator());
        assertTrue(store.save("http://img/1", new ByteArrayInputStream(new byte[]{1, 2, 3}), null));
        File saved = store.get("http://img/1");
        assertEquals(3, saved.length());
        // The stored file is named by the generator's id for the URL, not by the URL.
        assertEquals(new DigestIdGenerator().generate("http://img/1"), saved.getName());
        assertTrue(store.remove("http://img/1"));
        assertFalse(saved.exists());

        TimedDiskCache timed = new TimedDiskCache(dir, 60);
        timed.save("http://img/2", new ByteArrayInputStream(new byte[]{4}), null);
        assertTrue(timed.get("http://img/2").exists());
        File expired = timed.get("http://img/2");
        // The file is dated 120 s back, beyond the 60 the cache was built with.
        expired.setLastModified(System.currentTimeMillis() - 120_000);
        TimedDiskCache later = new TimedDiskCache(dir, 60);
        // An expired entry comes back as a File that no longer exists, not as null.
        assertFalse(later.get("http://img/2").exists());

        // MD5 as a base-36 number
        assertEquals(new java.math.BigInteger(java.security.MessageDigest.getInstance("MD5").digest("key".getBytes()))
                .abs().toString(36), new DigestIdGenerator().generate("key"));
    }

    @Test
    public void bitmapHelpersScaleAndRound() {
        Bitmap source = bitmap(40, 20);
        source.eraseColor(Color.RED);
        // 40×20 at 0.5 gives 20×10.
        Bitmap scaled = BitmapUtils.scaleBitmap(source, 0.5f);
        assertEquals(20, scaled.getWidth());
        assertEquals(10, scaled.getHeight());
        // Cropping fills the exact 10×10 asked for, whatever the source's 2:1 ratio.
        Bitmap cropped = BitmapUtils.scaleCropBitmap(source, 10, 10);
        assertEquals(10, cropped.getWidth());
        assertEquals(10, cropped.getHeight());

        Bitmap rounded = BitmapUtils2.roundCorners(source, 8);
        // The corner pixel lies outside radius 8 and turns transparent; the centre keeps its red.
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(20, 10));
    }

    @Test
    public void vignetteDisplayerDrawsIntoTheImageView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        new VignetteBitmapDisplayer(8, 2).display(bitmap(10, 10), new ImageViewAware(view), LoadedFrom.NETWORK);
        assertNotNull(view.getDrawable());
        assertTrue(view.getDrawable() instanceof VignetteBitmapDisplayer.VignetteDrawable);
    }
}
