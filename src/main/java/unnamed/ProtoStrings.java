/*
 * Maps a null string to an empty string and returns any other unchanged.
 */
package unnamed;

public class ProtoStrings {
    public static String orEmpty(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
}
