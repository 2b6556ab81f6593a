package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements IdGenerator {

    private static final String ALGORITHM = "";
    private static final int RADIX = 36; // scale of alphanumeric

    private byte[] digest(byte[] string) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            digest.update(string);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger2.logError(e);
        }
        return hash;
    }

    @Override
    public String generate(String key) {
        byte[] digest = digest(key.getBytes());
        return new BigInteger(digest)
                .abs().toString(RADIX);
    }
}
