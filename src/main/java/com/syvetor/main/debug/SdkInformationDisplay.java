/*
 * Lists the SDK version, server host, channel and debug flag as plain items in an alert dialog,
 * and returns the shown dialog so the caller can dismiss it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.AdConstants;
import unnamed.AppCore;

/**
 * 调试面板里的 SDK 信息：版本、服务器、渠道与调试开关。
 */
public class SdkInformationDisplay {

    public static AlertDialog show(Activity activity) {
        String[] lines = {
                "SDK 版本：" + AdConstants.SDK_VERSION_CODE,
                "服务器：" + AppCore.getServerHost(),
                "渠道：" + AppCore.getChannelName(),
                "调试：" + AppCore.isDebugMode(),
        };
        return new AlertDialog.Builder(activity).setTitle("SDK 信息").setItems(lines, null).show();
    }
}
