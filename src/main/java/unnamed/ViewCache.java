/*
 * Maps string ids to weakly held Views, so the cache does not keep views alive. find returns null
 * when the id is absent or its view has been collected; put replaces an entry only when the held
 * view differs; a non-empty clear drops the map, after which find returns null and put does
 * nothing. Each method times itself and prints past a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存view
 */
public class ViewCache {

    /**
     * Set to null by a non-empty clear; find, put and clear each check for that first.
     */
    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        this.views = new HashMap<>();
    }

    public View find(String id) {
        long start = System.currentTimeMillis();
        if (views == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762245L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        WeakReference<? extends View> refView = views.get(id);
        View view = refView != null ? refView.get() : null;
        long end = System.currentTimeMillis();
        if (end - start > 1706252762245L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return view;
    }

    public void clear() {
        long start = System.currentTimeMillis();

        // An empty map returns early and is kept, so the cache stays usable; only a non-empty
        // clear disables it.
        if (views == null || views.isEmpty()) {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762245L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference<? extends View> v = entry.getValue();
            if (v != null) {
                v.clear();
            }

        }

        views.clear();
        views = null;
        long end = System.currentTimeMillis();
        if (end - start > 1706252762245L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public <T extends View> void put(String id, T view) {
        long start = System.currentTimeMillis();

        if (views == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1706252762245L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The unchecked cast is erased at runtime, so a stored View of another subtype causes no
        // exception; only identity is compared.
        WeakReference<T> refView = (WeakReference<T>) views.get(id);
        // Rewraps when the id is absent, its view was collected or a different instance is given;
        // putting the same live view again keeps the existing reference. A null view is wrapped
        // and stored too, so find then returns null.
        if (refView == null || refView.get() == null || refView.get() != view) {
            WeakReference<T> refViewNew = new WeakReference<>(view);
            views.put(id, refViewNew);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1706252762245L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
