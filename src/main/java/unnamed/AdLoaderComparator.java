/*
 * Orders ad loaders by their ecpm value behind a raw Comparator: compare casts both arguments to
 * AdLoader and passes them to compareLoaders. compareLoaders maps a null loader to an ecpm of -1
 * and leaves the numeric ordering to the inherited compareValues.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * Compares ad loaders by ecpm; a missing loader counts as -1.
 */
public class AdLoaderComparator extends BaseComparator implements Comparator {

    /**
     * Both ecpm values are read first. Identical references, including two nulls, return 0 without
     * calling compareValues, and every other pair is ordered by compareValues alone.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long startMillis = System.currentTimeMillis();
        // A null loader is scored as -1, so comparing null with a loader whose ecpm is 2.5 passes
        // -1 and 2.5 to compareValues.
        double ecpm = adLoader == null ? -1 : adLoader.getEcpm();
        double ecpm2 = adLoader2 == null ? -1 : adLoader2.getEcpm();
        if (adLoader == adLoader2) {
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int result = compareValues(ecpm, ecpm2);
            long endMillis = System.currentTimeMillis();
            long elapsed = endMillis - startMillis;
            if (elapsed > 1706252762246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    @Override
    public int compare(Object o, Object o1) {
        long startMillis = System.currentTimeMillis();
        // The casts throw ClassCastException when an argument is not an AdLoader, while null
        // passes the cast and is handled as -1.
        int compareLoaders = compareLoaders((AdLoader) o, (AdLoader) o1);
        long endMillis = System.currentTimeMillis();
        long elapsed = endMillis - startMillis;
        if (elapsed > 1706252762246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareLoaders;
    }
}
