/*
 * Non-instantiable holder whose nested enum says whether the install-or-open prompt has no app, an
 * app to install or an app to open.
 */
package com.yao.guang.adsource.gdtsource.apk;

/**
 * 广点通“安装或打开应用”弹窗涉及的应用类型。
 */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        /** 没有待安装或待打开的应用 */
        NO_APP,
        /** 已下载、待安装的应用 */
        INSTALL,
        /** 已安装、待打开的应用 */
        OPEN
    }
}
