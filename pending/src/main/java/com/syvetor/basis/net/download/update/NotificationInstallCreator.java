package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.Dialog;

import unnamed.InstallCreator;

/**
 * 下载完成后直接安装，不弹确认框（安装进度由下载通知给出）。
 */
public class NotificationInstallCreator extends InstallCreator {

    @Override
    public Dialog prepare(Activity activity) {
        start();
        return null;
    }
}
