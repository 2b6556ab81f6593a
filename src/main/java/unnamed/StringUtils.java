/*
 * Null-safe emptiness check: both null and zero-length sequences count as empty.
 */
package unnamed;

public final class StringUtils {

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
