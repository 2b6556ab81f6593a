/*
 * Offers static encrypt and decrypt helpers that wrap Convert.aEn1 and Convert.aDe1. Null or empty
 * input maps straight to an empty string without reaching Convert, and exceptions from Convert
 * propagate to the caller. Both methods print their elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class Base64Coder {

    public static String encrypt(String src) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so encrypt(null) returns "" instead of
        // throwing.
        if (TextUtils.isEmpty(src)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763136L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String dest = Convert.aEn1(src);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763136L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dest;
        }
    }

    public static String decrypt(String src) throws Exception {
        long startTime = System.currentTimeMillis();
        // Mirrors encrypt: null or empty input returns "" and never reaches Convert.aDe1.
        if (TextUtils.isEmpty(src)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763136L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String dest = Convert.aDe1(src);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252763136L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dest;
        }
    }
}
