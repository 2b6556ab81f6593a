package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the MSA device-id SDK's entry point (com.bun.miitmdid, not served; it reads the ids from the phone
 * maker's system services): the OAID it hands out is built from the device's Android id (the name-based UUID of
 * it), so it stays the same on one device. The answer comes at once; init answers 0 (success).
 */
public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = androidId == null || androidId.isEmpty()
                ? "" : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        listener.OnSupport(!oaid.isEmpty(), () -> oaid);
        return 0;
    }
}
