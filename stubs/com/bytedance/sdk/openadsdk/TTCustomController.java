package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's privacy controller, which the app extends to say what device data the SDK may use.
 */
public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
