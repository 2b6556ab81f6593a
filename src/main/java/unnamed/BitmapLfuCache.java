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
 * Bitmap cache with a Least Frequently Used policy. A limited amount of byte
 * {@code Bitmap} items are held in memory, evicting the least frequently
 * used items if the space limit is exceeded.
 * <p>
 * Uses weak references to maintain cached {@code Bitmap}s until they are
 * cleared by the garbage collector.
 */
public class BitmapLfuCache extends LimitedMemoryCache {
  private final Map<Bitmap, Integer> usageCounts = Collections
      .synchronizedMap(new HashMap<Bitmap, Integer>());

  /**
   * Creates a bitmap LFU cache with a limited size.
   *
   * @param maxSize Maximum size of the cache , in bytes.
   */
  public BitmapLfuCache(int maxSize) {
    super(maxSize);
  }

  @Override
  public int getSize(Bitmap bitmap) {
    return bitmap.getRowBytes() * bitmap.getHeight();
  }

  @Override
  public Reference<Bitmap> createReference(Bitmap value) {
    return new WeakReference<Bitmap>(value);
  }

  @Override
  public void clear() {
    usageCounts.clear();
    super.clear();
  }

  @Override
  public Bitmap get(String id) {
    final Bitmap result = super.get(id);
    if (result != null) {
      Integer count = usageCounts.get(result);
      if (count != null) {
        usageCounts.put(result, count + 1);
      }
    }
    return result;
  }

  @Override
  public boolean put(String id, Bitmap value) {
    if (super.put(id, value)) {
      usageCounts.put(value, 0);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public Bitmap removeNext() {
    Bitmap bestItem = null;
    Integer bestCount = null;

    Set<Map.Entry<Bitmap, Integer>> entries = usageCounts.entrySet();
    synchronized (usageCounts) {
      for (Map.Entry<Bitmap, Integer> entry : entries) {
        if (bestItem == null) {
          bestItem = entry.getKey();
          bestCount = entry.getValue();
        } else {
          Integer value = entry.getValue();
          if (value < bestCount) {
            bestItem = entry.getKey();
            bestCount = value;
          }
        }
      }
    }
    usageCounts.remove(bestItem);
    return bestItem;
  }

  @Override
  public Bitmap remove(String url) {
    Bitmap b = super.get(url);
    if (b != null) {
      usageCounts.remove(b);
    }
    return super.remove(url);
  }
}
