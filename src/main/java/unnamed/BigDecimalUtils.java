/*
 * Decimal arithmetic helpers for doubles and numeric strings, built on BigDecimal. The double
 * arithmetic methods parse Double.toString output, so they work on the shortest decimal form
 * rather than the exact binary value. Results come back as BigDecimal, as double, or rounded half
 * up to a caller-given scale as a string. Methods taking a scale throw when it is negative.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtils {

    /**
     * Ten digits after the point, used by divideDefault and divideStringsDefault.
     */
    private static final int DEFAULT_SCALE = 10;
    /**
     * Legacy int mode for setScale; 4 is BigDecimal.ROUND_HALF_UP, matching RoundingMode.HALF_UP
     * in the divide methods.
     */
    private static final int HP_ROUNDING_MODE = 4;
    /**
     * Inclusive range: min 1, max 3 gives Math.random()*3+1 in [1, 4), truncated to 1, 2 or 3;
     * equal bounds skip the random call.
     */
    public static int randomInt(int min, int max) {
        return max == min ? max : (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * The string round trip makes 0.1 + 0.2 return 0.3 instead of the raw double sum
     * 0.30000000000000004.
     */
    public static double addDouble(double value1, double value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        return bigDecimal1.add(bigDecimal2).doubleValue();
    }

    public static BigDecimal addDecimal(String value1, String value2) {
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * A negative scale throws the checked IllegalAccessException, so callers must catch or declare
     * it, as with subtractStrings; "1.25" + "1.1" is 2.35, rounded to "2.4" at scale 1.
     */
    public static String addStrings(String value1, String value2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        BigDecimal result = bigDecimal1.add(bigDecimal2);
        return result.setScale(scale, HP_ROUNDING_MODE).toString();
    }

    /**
     * 0.3 - 0.1 yields 0.2 here, not the double result 0.19999999999999998.
     */
    public static double subtractDouble(double minuend, double subtrahend) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(minuend));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(subtrahend));
        return bigDecimal1.subtract(bigDecimal2).doubleValue();
    }

    public static BigDecimal subtractDecimal(String minuend, String subtrahend) {
        BigDecimal bigDecimal1 = new BigDecimal(minuend);
        BigDecimal bigDecimal2 = new BigDecimal(subtrahend);
        return bigDecimal1.subtract(bigDecimal2);
    }

    public static String subtractStrings(String minuend, String subtrahend, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(minuend);
        BigDecimal bigDecimal2 = new BigDecimal(subtrahend);
        BigDecimal result = bigDecimal1.subtract(bigDecimal2);
        return result.setScale(scale, HP_ROUNDING_MODE).toString();
    }

    public static double multiplyDouble(double value1, double value2) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        return bigDecimal1.multiply(bigDecimal2).doubleValue();
    }

    /**
     * The product is turned back into a double before roundDouble rounds it, and a negative scale
     * throws only after multiplying.
     */
    public static double multiplyScaled(double value1, double value2, int scale) {
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(value1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(value2));
        double result = bigDecimal1.multiply(bigDecimal2).doubleValue();
        return roundDouble(result, scale);
    }

    public static BigDecimal multiplyDecimal(String value1, String value2) {
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        return bigDecimal1.multiply(bigDecimal2);
    }

    public static String multiplyStrings(String value1, String value2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return result.setScale(scale, HP_ROUNDING_MODE).toString();
    }

    /**
     * A zero divisor makes divide throw ArithmeticException; 2 / 3 at scale 2 gives 0.67.
     */
    public static double divideDoubles(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(dividend));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(divisor));
        return bigDecimal1.divide(bigDecimal2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divideDefault(double dividend, double divisor) {
        return divideDoubles(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * toString switches to exponent form for small results: "1" / "10000000" at scale 10 is
     * 0.0000001000, printed as "1.000E-7".
     */
    public static String divideStrings(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(dividend);
        BigDecimal bigDecimal2 = new BigDecimal(divisor);
        return bigDecimal1.divide(bigDecimal2, scale, RoundingMode.HALF_UP).toString();
    }

    public static String divideStringsDefault(String dividend, String divisor) {
        return divideStrings(dividend, divisor, DEFAULT_SCALE);
    }

    /**
     * Rounding the Double.toString form gives 1.005 at scale 2 as 1.01, whereas new
     * BigDecimal(1.005) holds 1.00499999... and would round to 1.00.
     */
    public static double roundDouble(double value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(Double.toString(value));
        return bigDecimal.setScale(scale, HP_ROUNDING_MODE).doubleValue();
    }

    public static String roundString(String value, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(scale, HP_ROUNDING_MODE).toString();
    }

    /**
     * compareTo ignores scale, so "2.0" against "2" counts as equal and returns false.
     */
    public static boolean greaterThan(String value1, String value2) {
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        return bigDecimal1.compareTo(bigDecimal2) > 0;
    }

    /**
     * Inclusive of max, so randomUpTo(0) returns 0.
     */
    public static int randomUpTo(int max) {
        return randomInt(0, max);
    }

    /**
     * Non-positive counts return a fixed decoded string, counts below 10000 print as plain digits,
     * and larger ones print in units of 10000 with one decimal plus a decoded suffix.
     */
    public static String formatCount(long count) {
        if (count <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            // 12500 gives exactly 1.25, rounded half up to 1.3; 12345 gives 1.2345, rounded to
            // 1.2.
            double dValue = new BigDecimal(count / 10000.0).setScale(1, HP_ROUNDING_MODE).doubleValue();
            return dValue + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * remainder keeps the dividend's sign, so -7 rem 3 is -1; 7.5 rem 2 at scale 2 gives 1.50; a
     * zero divisor throws ArithmeticException.
     */
    public static BigDecimal remainderDecimal(BigDecimal dividend, BigDecimal divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal result = dividend.remainder(divisor);
        return result.setScale(scale, HP_ROUNDING_MODE);
    }

    public static String remainderStrings(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bigDecimal1 = new BigDecimal(dividend);
        BigDecimal bigDecimal2 = new BigDecimal(divisor);
        BigDecimal result = bigDecimal1.remainder(bigDecimal2);
        return result.setScale(scale, HP_ROUNDING_MODE).toString();
    }

    /**
     * Unparseable text is returned unchanged; a null value makes parseDouble throw
     * NullPointerException, which this catch does not handle.
     */
    public static String formatNumber(String value) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            double doubleValue = Double.parseDouble(value);
            return decimalFormat.format(doubleValue);
        } catch (NumberFormatException exception) {
            return value;
        }
    }

    public static String formatDouble(double value) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decimalFormat.format(value);
    }

    /**
     * The exact sum is converted to double before formatting; unlike formatNumber, invalid input
     * throws NumberFormatException.
     */
    public static String addAndFormat(String value1, String value2) {
        BigDecimal bigDecimal1 = new BigDecimal(value1);
        BigDecimal bigDecimal2 = new BigDecimal(value2);
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        double doubleValue = bigDecimal1.add(bigDecimal2).doubleValue();
        return decimalFormat.format(doubleValue);
    }

    public static String formatDecimal(double value) {
        return formatDouble(value);
    }
}
