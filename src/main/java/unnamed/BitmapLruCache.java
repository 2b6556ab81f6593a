/*
 * Caches bitmaps under a byte limit, and on removeNext evicts the largest recorded bitmap rather
 * than the oldest one. A side map keeps the byte size of each bitmap the parent accepted. The put,
 * remove and clear methods keep that map in step with the parent cache, which stores the bitmaps
 * as weak references.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;
import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Cache for {@link Bitmap Bitmaps} that tracks the size (in bytes) of each cached bitmap
 * and evicts the largest one first.
 */
public class BitmapLruCache extends LimitedMemoryCache {
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        // Gives the bytes of pixel data. For example, a 100x50 bitmap with 400 bytes per row gives
        // 400 * 50 = 20000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = super.put(key, value);
        if (result) {
            bitmapSizes.put(value, getSize(value));
        }
        return result;
    }

    @Override
    public Bitmap removeNext() {
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();

        Bitmap largestBitmap = null;
        Integer largestSize = null;

        // Iterating a synchronized map's entry set must hold the map's own lock, or a concurrent
        // put or remove can break the loop.
        synchronized (bitmapSizes) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (largestBitmap == null) {
                    largestBitmap = entry.getKey();
                    largestSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();
                    // The strict comparison keeps the first largest entry met when sizes tie. With
                    // no entries the result is null, and remove(null) then changes nothing.
                    if (size > largestSize) {
                        largestBitmap = entry.getKey();
                        largestSize = size;
                    }
                }
            }
        }

        bitmapSizes.remove(largestBitmap);
        return largestBitmap;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before super.remove because afterwards the key no longer leads
        // to the bitmap whose size entry must go.
        Bitmap value = super.get(key);
        if (value != null) {
            bitmapSizes.remove(value);
        }
        return super.remove(key);
    }
}
