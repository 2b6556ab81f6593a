package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.JsBridge;

/**
 * 网页业务服务（ARouter 路径 {@link #PATH}）：业务模块经它给网页容器提供页面的 JS 接口。
 */
public interface IWebBusinessService extends IProvider {

    /** 服务的路由路径 */
    String PATH = "/web_business/service/main";

    /**
     * 创建页面的 JS 接口，由 QuanWebView 注册到 WebView。
     */
    JsBridge createJsBridge();
}
