/*
 * Builds a thread-name prefix by appending "-thread-", so "io" gives "io-thread-".
 */
package unnamed;

/**
 * 线程名前缀。
 */
public final class NameFormatter {

    private NameFormatter() {
    }

    public static String format(String name) {
        return name + "-thread-";
    }
}
