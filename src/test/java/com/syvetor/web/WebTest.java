package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.syvetor.main.MainActivity;
import com.yao.guang.base.beans.UserInfo;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComponentRegistry;
import unnamed.UserService;
import unnamed.WebConfig;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /** 页面经 DSBridge 的入口调用：{"data":参数,"callback":回调函数名} */
    private static JSONObject call(WebView webView, String method, String argsJson) throws Exception {
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        return new JSONObject(bridge.call(method, argsJson));
    }

    @Test
    public void thePageLoadsAndCallsTheAppsCommonApi() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuanWebView container = new QuanWebView(activity);
        container.onLayoutReady();
        container.bindWebInterface(new WebConfig("http://127.0.0.1:8080/quiz.html"), enable -> { });
        WebView webView = container.getWebView();
        assertEquals("http://127.0.0.1:8080/quiz.html", shadowOf(webView).getLastLoadedUrl());

        UserInfo info = new UserInfo();
        info.setCtime(1700000000000L);
        ComponentRegistry.get(UserService.class).setUserInfo(info);
        JSONObject user = new JSONObject(call(webView, "common.getUserInfo", "{\"data\":{}}").getString("data"));
        assertEquals(1700000000000L, user.getLong("activateTime"));
        ComponentRegistry.get(UserService.class).setUserInfo(null);

        call(webView, "common.awaitComponentInit", "{\"data\":{},\"callback\":\"onInit\"}");
        for (int i = 0; i < 200 && shadowOf(webView).getLastEvaluatedJavascript() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("onInit(\"{}\",true)", shadowOf(webView).getLastEvaluatedJavascript());

        assertEquals(-1, call(webView, "common.noSuchMethod", "{\"data\":{}}").getInt("code"));
    }
}
