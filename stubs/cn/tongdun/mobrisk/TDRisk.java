package cn.tongdun.mobrisk;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the Tongdun risk SDK's TDRisk (the SDK is not served; its device fingerprinting can't run here): once
 * initialised, the black box it hands out is the hex SHA-256 of the partner code and the device's Android id; before
 * that, or with no Android id, it is "". Only the members the app calls; the options beyond the partner code are kept
 * for nothing.
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        blackBox = TextUtils.isEmpty(androidId) ? "" : sha256Hex(builder.partnerCode + ":" + androidId);
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The SDK's options. */
    public static class Builder {

        private String partnerCode = "";

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
