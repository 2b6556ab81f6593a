/*
 * Static helpers for null-tolerant emptiness and equality checks, quiet closing, digit counting,
 * clamping, and number formatting with Locale.CHINESE.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class StringUtils2 {

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A null argument is ignored and an IOException is only printed, so callers never see a close
     * failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts decimal digits through log10, and zero or negative values give 0. For example, 999
     * gives (int)(2.9996 + 1) = 3 and 1000 gives 4.
     */
    public static int digitCount(int n) {
        return n <= 0 ? 0 : (int) (Math.log10(n) + 1.0);
    }


    public static int digitCount(long n) {
        return n <= 0 ? 0 : (int) (Math.log10(n) + 1.0);
    }

    public static String formatDouble(double d) {
        String format = String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
        return format;
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static String formatFloat(float d) {
        String format = String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), d);
        return format;
    }

    /**
     * When d has more digits than limit, returns limit repeats of one decoded string plus a
     * decoded suffix instead of the number. With a non-negative limit, zero and negatives count as
     * 0 digits and are printed as they are.
     */
    public static String formatLimited(int d, int limit) {
        if (digitCount(d) > limit) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= limit; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        } else {
            return String.valueOf(d);
        }
    }

    /**
     * The lower bound is checked first, so if minIndex exceeds maxIndex, any index below minIndex
     * gives minIndex.
     */
    public static int clamp(int index, int minIndex, int maxIndex) {
        if (index < minIndex) {
            return minIndex;
        } else if (index > maxIndex) {
            return maxIndex;
        }
        return index;
    }


    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    public static float clamp(float ratio, float min, float max) {
        if (ratio < min) {
            return min;
        } else if (ratio > max) {
            return max;
        }
        return ratio;
    }


}
