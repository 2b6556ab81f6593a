/*
 * Wraps another MemoryCache so that adding a bitmap first evicts any existing key the comparator
 * treats as equal to the new URI, then stores the bitmap under the new URI. All other operations
 * pass straight to the wrapped cache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * 自定义相等判断的缓存器
 */
public class ComparatorBitmapCache implements MemoryCache {

    private final MemoryCache delegateCache;
    private final Comparator<String> keyComparator;

    public ComparatorBitmapCache(MemoryCache delegateCache, Comparator<String> keyComparator) {
        this.delegateCache = delegateCache;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegateCache.clear();
    }

    @Override
    public Bitmap get(String imageUri) {
        return delegateCache.get(imageUri);
    }

    @Override
    public boolean put(String imageUri, Bitmap bitmap) {
        // The key scan and removal hold the wrapped cache's lock; the put below runs after the
        // lock is released. Only the first matching key is removed. A key equal to imageUri is
        // removed and then put again.
        synchronized (delegateCache) {
            String s = null;
            for (String s2 : delegateCache.keys()) {
                if (keyComparator.compare(imageUri, s2) == 0) {
                    s = s2;
                    break;
                }
            }
            if (s != null) {
                delegateCache.remove(s);
            }
        }
        return delegateCache.put(imageUri, bitmap);
    }

    @Override
    public Collection<String> keys() {
        return delegateCache.keys();
    }

    @Override
    public Bitmap remove(String imageUri) {
        return delegateCache.remove(imageUri);
    }
}
