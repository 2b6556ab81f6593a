/*
 * Turns a cache key into a file name by hashing the key's bytes with MD5 and writing the hash as a
 * base-36 number.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements FileNameGenerator {

    private static final String ALGORITHM = "MD5";
    private static final int RADIX = 36; // scale of alphanumeric

    private byte[] digest(byte[] string) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            digest.update(string);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
        }
        return hash;
    }

    @Override
    public String generate(String key) {
        byte[] digest = digest(key.getBytes());
        // BigInteger reads the hash as a signed two's-complement number, so a first byte of 0x80
        // or above gives a negative value; abs() drops the sign before formatting with digits 0-9
        // and a-z.
        return new BigInteger(digest)
                .abs().toString(RADIX);
    }
}
