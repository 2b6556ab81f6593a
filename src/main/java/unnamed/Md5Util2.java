/*
 * Hashes a string with MD5 and renders the digest as hexadecimal text in the chosen case; md5 does
 * the hashing and toHex the formatting.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Util2 {
    public static String md5Upper(String plainText) {
        return md5(plainText, true);
    }

    public static String md5(String plainText, boolean upper) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset; a null plainText throws here and
            // yields "".
            byte[] digest = md.digest(plainText.getBytes());
            resultString = toHex(digest, upper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure returns the empty string after printing the stack trace.
        return resultString;
    }

    public static String toHex(byte[] bytes, boolean upper) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int digital = bytes[i];
            // Maps the signed byte to 0–255, e.g. -1 becomes 255, which prints as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Padding gives each byte exactly two characters, e.g. 10 becomes "0a", so an MD5
            // digest yields 32.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return upper ? md5str.toString().toUpperCase() : md5str.toString().toLowerCase();
    }
}
