/*
 * Wraps an AdLoader so that sorted collections order loaders by descending eCPM, with ties broken
 * by identity hash.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 按价格排序的加载器（{@link AdLoaderSelector} 在几个缓存池之间挑价最高的）：价高的在前，同价按放入的先后。
 */
public class LoaderWrapper implements Comparable<LoaderWrapper> {

    public final AdLoader loader;

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(@NonNull LoaderWrapper other) {
        // The same loader compares equal.
        if (loader == other.loader) {
            return 0;
        }
        // The arguments are swapped so that the higher eCPM sorts first. For example, 5.0 against
        // 3.0 gives a negative result, which puts the 5.0 loader ahead.
        int byPrice = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byPrice != 0) {
            return byPrice;
        }
        // Equal prices are ordered by identity hash, so distinct loaders at one price are not
        // treated as duplicates in sorted sets.
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }
}
