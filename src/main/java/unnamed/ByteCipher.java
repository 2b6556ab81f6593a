/*
 * Declares a key-based contract for decrypting bytes to a string, encrypting a string to bytes,
 * and checking a key id.
 */
package unnamed;

/**
 * 字节处理接口
 */
public interface ByteCipher {

    String decrypt(byte[] bytes, byte[] key);

    byte[] encrypt(String str, byte[] key);

    boolean isValid(String keyId);
}
