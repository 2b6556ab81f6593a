package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI (the SDK is not served, and no WeChat is installed here): every
 * request on a platform answers onStart, then onError with "not installed". Only the members the app calls.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, ACTION_DELETE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, ACTION_GET_PROFILE, listener);
    }

    /**
     * Unlike the real SDK, which contacts the platform, this always ends in onError.
     */
    private static void notInstalled(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, action, new Throwable(platform + " not installed"));
    }
}
