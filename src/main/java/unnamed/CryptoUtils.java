/*
 * Encrypts bytes with AesCrypto, using the session's AES key for both of its key arguments. The
 * string it returns is then Base64-decoded back into raw bytes.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字节加密：AES（AesCrypto），密钥为应用的 AES 密钥（UserSession），与 Convert 的加密相同。
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * @param type 加密方案号；调用方都用 3（AES），没有别的方案
     */
    public static byte[] encrypt(byte[] data, int type) throws Exception {
        String key = UserSession.getInstance().getUserInfo().getAesSecretKey();
        // The input is decoded as UTF-8 text before encryption, so it must be valid UTF-8 to
        // survive unchanged. The type argument is not read.
        return Base64.decode(AesCrypto.encrypt(new String(data, StandardCharsets.UTF_8), key, key), Base64.DEFAULT);
    }
}
