package com.yao.guang.convert;

import unnamed.AesCrypto;
import unnamed.UserSession;

/**
 * SDK 的数据加密：AES（AesCrypto），密钥由应用的用户信息（AdSettings.getAesSecretKey）提供。
 */
public final class Convert {

    private Convert() {
    }

    private static String key() {
        return UserSession.getInstance().getUserInfo().getAesSecretKey();
    }

    public static String aEn1(String src) throws Exception {
        return AesCrypto.encrypt(src, key(), key());
    }

    public static String aDe1(String src) throws Exception {
        return AesCrypto.decrypt(src, key(), key());
    }
}
