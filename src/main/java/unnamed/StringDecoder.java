/*
 * One shared XorCipher serves every call, and decode passes both byte arrays straight to it.
 */
package unnamed;

/**
 * 字符串解码：构建时被加密的字符串常量在运行时用密钥异或还原（UTF-8）。
 */
public final class StringDecoder {

    private static final ByteCipher CIPHER = new XorCipher();

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return CIPHER.decrypt(data, key);
    }
}
