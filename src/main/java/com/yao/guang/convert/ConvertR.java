/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key, one modulus-sized block at a
 * time, and returns the joined plaintext as UTF-8 text.
 */
package com.yao.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：服务器用公钥加密的配置（Base64），用应用内的私钥（PKCS#8，Base64）按密钥长度分块解密为 UTF-8 文本。
 */
public final class ConvertR {

    private ConvertR() {
    }

    /**
     * 解密失败时为 null。
     */
    public static String decryptByPrivate(String data, String privateKey) {
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
            // Block size is the modulus length in bytes, rounded up: a 2048-bit key gives
            // (2048+7)/8 = 256 bytes per ciphertext block.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += block) {
                // Each doFinal returns the cipher to its initialized state for the next block, and
                // a short final block is passed at its actual length.
                out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
