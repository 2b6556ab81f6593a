/*
 * Static helpers for the SDK's data protection: AES encryption and decryption, Base64 encoding,
 * and MD5 signing and id digests. The key is read from UserSession on every call, so each
 * key-based method needs the session to already hold user info. encrypt and decrypt wrap the
 * checked aEn1/aDe1 calls and rethrow any failure as IllegalStateException. The JSONObject
 * overloads serialize with toString first.
 */
package com.yao.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import unnamed.AesCrypto;
import unnamed.Md5Utils;
import unnamed.UserSession;

/**
 * SDK 的数据加密：AES（AesCrypto），密钥由应用的用户信息（AdSettings.getAesSecretKey）提供；
 * 编码为 Base64，签名与标识摘要为 MD5（Md5Utils）。
 */
public final class Convert {

    private Convert() {
    }

    private static String key() {
        return UserSession.getInstance().getUserInfo().getAesSecretKey();
    }

    public static String aEn1(String src) throws Exception {
        // The same key string is passed as both the second and the third argument of AesCrypto.
        return AesCrypto.encrypt(src, key(), key());
    }

    public static String aDe1(String src) throws Exception {
        return AesCrypto.decrypt(src, key(), key());
    }

    /**
     * AES 加密（aEn1），失败时抛出 IllegalStateException。
     */
    public static String encrypt(String src) {
        try {
            return aEn1(src);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(JSONObject json) {
        return encrypt(json.toString());
    }

    /**
     * AES 解密（aDe1），不是本密钥加密的内容抛出 IllegalStateException。
     */
    public static String decrypt(String src) {
        try {
            return aDe1(src);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 不加密的编码：文本的 Base64。
     */
    public static String encode(String src) {
        // NO_WRAP keeps the output on a single line with no line breaks.
        return Base64.encodeToString(src.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json.toString());
    }

    /**
     * 签名：JSON 文本加上密钥的 MD5。
     */
    public static String sign(JSONObject json) {
        // The key is appended after the JSON text before hashing, so text "{}" with key K hashes
        // "{}K". Any change in the toString text changes the signature.
        return Md5Utils.md5(json.toString() + key());
    }

    /**
     * 标识的摘要（MD5）。
     */
    public static String encodeId(String id) {
        return Md5Utils.md5(id);
    }
}
