/*
 * Holds one shared key string, is_foreground, for code that stores or reads that flag.
 */
package unnamed;

public class ForegroundKeys {
    public static final String foregroundKey = "is_foreground";
}
