/*
 * Formats one byte as two lowercase hex digits, left-padded with '0' up to a minimum length.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class HexUtil {
    public static final byte[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toPaddedHex(byte b, int minLength) {
        byte[] encoded = new byte[2];
        // Masking to 0..255 keeps negative bytes in range; for example, (byte)0xAB becomes 171,
        // whose high nibble 10 gives 'a' and low nibble 11 gives 'b', so the result is "ab".
        int value = b & 0xFF;
        encoded[0] = HEX_DIGITS[value >>> 4];
        encoded[1] = HEX_DIGITS[value & 0b1111];

        try {
            String hex = new String(encoded, "ASCII");
            StringBuilder sb = new StringBuilder();
            // The hex part is always two characters, so padding happens only when minLength is
            // above 2; a minLength of 4 turns "ab" into "00ab".
            if (hex.length() < minLength) {
                for (int i = minLength - hex.length(); i > 0; i--) {
                    sb.append('0');
                }
            }
            sb.append(hex);
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
