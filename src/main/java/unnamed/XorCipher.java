package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements ByteCipher {

    /**
     * 执行异或运算，直接修改并返回传入的数据数组，密钥循环使用。
     *
     * @param data 待异或的数据
     * @param key 异或键值
     * @return 异或结果
     */
    private static byte[] xor(byte[] data, byte[] key) {
        final int dataLen = data.length;
        final int keyLen = key.length;
        int i = 0, k = 0;

        for (; i < dataLen; i++, k++) {
            if (k >= keyLen) {
                k = 0;
            }
            data[i] ^= key[k];
        }
        return data;
    }

    /**
     * 对编码的字节数组进行解密操作。
     * @param data 待解密的字节数组。
     * @param key  用于解密的密钥。
     * @return 解密后的字符串。
     */
    @Override
    public String decrypt(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }

    /**
     * 输入参数 `string` 和密钥，对字符串进行加密操作。
     *
     * @param string 待加密的字符串
     * @param key    密钥
     * @return 加密后的字节数组
     */
    @Override
    public byte[] encrypt(String string, byte[] key) {
        return xor(string.getBytes(StandardCharsets.UTF_8), key);
    }

    /**
     * 是否有效，始终返回true。
     *
     * @param value 字符串参数
     * @return 有效性检查结果
     */
    @Override
    public boolean isValid(String value) {
        return true;
    }

}
