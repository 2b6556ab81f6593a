package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.web.webviewcache.GZCacheType;

import com.syvetor.main.MainActivity;
import com.yao.guang.base.beans.UserInfo;
import com.syvetor.web.view.QuanWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.CacheControlInterceptor;
import unnamed.ComponentRegistry;
import unnamed.JsMessageEvent;
import unnamed.UserService;
import unnamed.WebConfig;
import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /** 页面经 DSBridge 的入口调用：{"data":参数,"callback":回调函数名} */
    public static JSONObject call(WebView webView, String method, String argsJson) throws Exception {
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
        // file:// 页面的脚本不能读别的文件和别的源，https 页面不加载 http 的内容
        assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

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

        // 应用是否安装：没有调试设置时由系统的包查询回答
        assertFalse(call(webView, "common.hasAppPackage",
                "{\"data\":{\"packageName\":\"com.example.not.installed\"}}").getBoolean("data"));
        assertFalse(call(webView, "common.hasAppPackage", "{\"data\":{\"packageName\":\"com.tencent.mm\"}}").getBoolean("data"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        assertTrue(call(webView, "common.hasAppPackage", "{\"data\":{\"packageName\":\"com.tencent.mm\"}}").getBoolean("data"));
    }

    /** 页面经 EventBus 发来的消息 */
    public static final class PageMessages {
        final List<JsMessageEvent> received = new ArrayList<>();

        @Subscribe
        public void onMessage(JsMessageEvent event) {
            received.add(event);
        }
    }

    /** 记下 POST 的网页视图 */
    private static final class PostingWebView extends WebView {
        byte[] posted;

        PostingWebView(Context context) {
            super(context);
        }

        @Override
        public void postUrl(String url, byte[] postData) {
            posted = postData;
        }
    }

    @Test
    public void schemesOpenTheirAppPageMessagesGoOnTheEventBusAndJsonIsPosted() throws Exception {
        // 已同意答题的存储权限：主页面不再打开权限说明页
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(WebViewUtils.openUrlExternally(activity, "https://127.0.0.1:8080/quiz.html"));
        assertTrue(WebViewUtils.openUrlExternally(activity, "javascript:void(0)"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(WebViewUtils.openUrlExternally(activity, "weixin://dl/business"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("weixin://dl/business", open.getDataString());

        PageMessages messages = new PageMessages();
        EventBus.getDefault().register(messages);
        try {
            WebViewUtils.postEvent(3, "{\"score\":7}");
            WebViewUtils.postEvent(4, null);
        } finally {
            EventBus.getDefault().unregister(messages);
        }
        assertEquals(1, messages.received.size());
        assertEquals(3, messages.received.get(0).type);
        assertEquals("{\"score\":7}", messages.received.get(0).message);

        PostingWebView page = new PostingWebView(activity);
        WebViewUtils.postJsonToUrl(page, "http://127.0.0.1:8080/form", new JSONObject().put("k", "v"));
        JSONObject posted = new JSONObject(new String(page.posted, StandardCharsets.UTF_8));
        assertEquals("v", posted.getJSONObject("data").getString("k"));
    }

    @Test
    public void forcedCacheTurnsTheResponseIntoALongCache() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Cache-Control", "no-cache");
            exchange.getResponseHeaders().add("Pragma", "no-cache");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CacheControlInterceptor()).build();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/quiz.js";
            try (Response forced = client.newCall(new Request.Builder().url(url).header(CacheControlInterceptor.HEADER_CACHE_TYPE,
                    String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal())).build()).execute()) {
                assertEquals("max-age=31536000", forced.header("Cache-Control"));
                assertNull(forced.header("Pragma"));
            }
            try (Response normal = client.newCall(new Request.Builder().url(url).header(CacheControlInterceptor.HEADER_CACHE_TYPE,
                    String.valueOf(GZCacheType.NORMAL.ordinal())).build()).execute()) {
                assertEquals("no-cache", normal.header("Cache-Control"));
            }
        } finally {
            server.stop(0);
        }
    }
}
