/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods first bring the key and the IV to exactly 16 characters
 * through padKey, so decrypt only reverses encrypt when it gets the same key and IV strings.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String encrypt(String string, String key, String initialVector) throws Exception {
        String ivStr = padKey(initialVector);
        byte[] keys = padKey(key).getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keys, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivStr.getBytes()));
        // The plaintext is encoded as UTF-8, and decrypt reads the result back with UTF-8, so
        // non-ASCII text survives the round trip.
        byte[] encoding = cipher.doFinal(string.getBytes(StandardCharsets.UTF_8));
        return new String(Base64.encode(encoding, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    public static String decrypt(String string, String key, String initialVector) throws Exception {
        String ivStr = padKey(initialVector);

        byte[] keys =padKey(key).getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keys, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivStr.getBytes()));
        byte[] decoding = Base64.decode(string, Base64.DEFAULT);
        // A wrong key, a wrong IV or altered ciphertext usually fails the padding check here and
        // throws an exception instead of returning text.
        byte[] decoded = cipher.doFinal(decoding);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // pads on the left or truncates to 16 characters
    private static String padKey(String string) {
        StringBuilder builder = new StringBuilder("");
        // Example: "abc" gives count -13, so thirteen "0" characters are put in front of it to
        // reach 16; a 20-character string gives 4 and is cut to its first 16.
        int count = string.length() - 16;
        if (count < 0) {
            count = -count;
            for (int i = 0; i < count; i++) {
                builder.append("0");
            }
            builder.append(string);
            return builder.toString();
        } else if (count > 0) {
            return string.substring(0,16);
        } else {
            return string;
        }
    }

}
