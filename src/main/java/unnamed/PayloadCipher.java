/*
 * Decrypts server payloads: it Base64-encodes the raw bytes and passes that text to AesCrypto,
 * with the session AES key string used for both key arguments.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 服务端下发的加密内容的解密：AES（AesCrypto），密钥为应用的 AES 密钥（UserSession），与 CryptoUtils 的加密相对。
 */
public final class PayloadCipher {

    private PayloadCipher() {
    }

    /**
     * @param data 密文字节
     * @return 明文字节（UTF-8）
     */
    public static byte[] decrypt(byte[] data) {
        String key = UserSession.getInstance().getUserInfo().getAesSecretKey();
        try {
            String plain = AesCrypto.decrypt(Base64.encodeToString(data, Base64.NO_WRAP), key, key);
            return plain.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure during decryption comes out as an unchecked IllegalStateException that
            // wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
