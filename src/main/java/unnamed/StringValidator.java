/*
 * Derives a "key,segment" pair from the tail of a device id. It can also produce a code whose hex
 * tail lies in that segment and ends in a digit matching the key, and it checks comma-separated
 * values against the current device's key.
 */
package unnamed;

import android.text.TextUtils;

// StringValidator 工具类
public class StringValidator {

    public static final int INVALID = -1;

    // 拼接末位值、分隔符与分段值
    public static String buildCode(String deviceId) {
        // For example, an id ending "1ff" gives key 8 and segment 13, so "8,13"; an empty id gives
        // "777,1".
        return lastDigitValue(deviceId) + "," + computeSegment(deviceId);
    }

    public static int computeSegment(String input) {
        try {
            if (!TextUtils.isEmpty(input) && input.length() >= 3) {
                char c1 = input.charAt(input.length() - 3);
                char c2 = input.charAt(input.length() - 2);
                char c3 = input.charAt(input.length() - 1);
                int v1 = hexDigitValue(c1);
                int v2 = hexDigitValue(c2);
                int v3 = hexDigitValue(c3);
                // The last three characters are read as one hex value from 0 to 4095 and split
                // into buckets of 41: "1ff" is 511, and 511 / 41 + 1 = 13.
                int raw = v1 * 256 + v2 * 16 + v3;
                return raw / 41 + 1;
            }
        } catch (Exception ignored) {
        }
        return 1;
    }

    public static int charMod8(char ch) {
        int value = ch;
        // 'a' 及之后的字符按十六进制字母换算（'a' -> 10）
        if (value >= 'a') {
            value -= 87;
        }
        try {
            // The result stays in 1..8: 'f' becomes 15, so 15 % 8 + 1 = 8, and digit characters
            // work directly because '0' is 48, a multiple of 8.
            return value % 8 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    public static String generateCode(String signature) {
        String result = "";
        try {
            String[] parts = signature.split(",");
            int key = Integer.parseInt(parts[0]);
            int seg = Integer.parseInt(parts[1]);

            // This window of 41 values is exactly the set of raw values computeSegment maps to
            // seg. For "8,13" the scan covers 492..532, and 495 (0x1ef, last digit f, key 8) is
            // the first match, giving the current milliseconds followed by "1ef".
            int start = (seg - 1) * 41;
            int end = start + 40;

            for (int i = start; i <= end; i++) {
                String alpha = Integer.toHexString(i);
                int cmpKey = charMod8(alpha.charAt(alpha.length() - 1));
                // Key 777 from an empty id never matches, because charMod8 returns 1..8, so the
                // result stays empty, just as it does on any parse failure.
                if (cmpKey == key) {
                    result = System.currentTimeMillis() + alpha;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static int hexDigitValue(char ch) {
        int value = ch;
        // 'a' 及之后的字符按十六进制字母换算（'a' -> 10）
        if (value >= 'a') {
            value -= 87;
        }
        try {
            // Uppercase letters are not shifted, so 'A' (65) gives 1 rather than 10.
            return value % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    public static int currentCheckDigit() {
        String deviceId = DeviceInfoCollector.getSafeDeviceId(AppUtils3.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) return INVALID;
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        return charMod8(lastChar);
    }

    public static int lastDigitValue(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) return 777;
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        return charMod8(lastChar);
    }

    public static boolean isValid(String encodedBase64String) {
        if (TextUtils.isEmpty(encodedBase64String)) return false;
        // This is "-1" when no device id is available; each comma-separated part is compared as
        // raw text, with no decoding.
        String expected = String.valueOf(currentCheckDigit());
        try {
            String[] parts = encodedBase64String.split(",");
            for (String part : parts) {
                if (expected.equals(part)) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
