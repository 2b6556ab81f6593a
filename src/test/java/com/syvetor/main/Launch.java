package com.syvetor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import android.webkit.WebView;

import com.syvetor.backend.AnswerRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.web.view.QuanWebView;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

import wendu.dsbridge.DWebView;

/**
 * Starts the program in its host: Robolectric makes the Application named in the manifest, launches the
 * launcher activity through the manifest and prints what the screen shows. The backend stand-in runs beside it on
 * the server host setting (ConfigKeys.linkUrl), started before the Application.
 * No page script runs under Robolectric, so once the answer page is up the command plays the quiz page's part: it
 * sends the page's calls through the DSBridge entry (videoInit with two exams, videoShow, videoCanAnswer) and prints
 * the screen again. Robolectric's player plays any address for 5 s.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Null when the port is already taken. The steps that use it are then skipped.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            backend = BackendServer.start(unnamed.ConfigKeys.linkUrl);
            System.out.println("backend: " + backend.url());
        } catch (java.net.BindException e) {
            // The launch still runs, just without the backend.
            System.out.println("backend: " + unnamed.ConfigKeys.linkUrl + " is taken by another program on this machine");
        }
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest, not from a class named here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // Set when the main page opened another screen first, such as the permission screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            // 先打开的页面（答题前的权限说明）：打印它，再由用户同意它申请的权限
            Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("activity: " + shown.getClass().getName());
            print(shown.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
            // Null when the screen asked for nothing.
            if (asked != null) {
                // The grant is also recorded in the shadow, so later permission checks pass.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // A new int array is all 0, and 0 is PackageManager.PERMISSION_GRANTED, so every
                // permission reads as granted.
                int[] granted = new int[asked.requestedPermissions.length];
                shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                System.out.println("user grants: " + String.join(", ", asked.requestedPermissions) + "; finished: " + shown.isFinishing());
            }
        }
        // Waits up to 200 × 10 ms = 2 s for the backend's first request, idling the main looper in
        // between. Skipped when there is no backend.
        for (int i = 0; i < 200 && backend != null && backend.received().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        QuanWebView page = find(activity.getWindow().getDecorView(), QuanWebView.class);
        if (page != null) {
            WebView webView = page.getWebView();
            System.out.println("answer page: " + shadowOf(webView).getLastLoadedUrl());
            // The bridge object is the one the WebView registered under DWebView.BRIDGE_NAME.
            DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
            // The calls follow the page's order, with videoInit first because it builds the quiz.
            String[][] calls = {{"videoInit", AnswerRoutes.videoInit(unnamed.ConfigKeys.linkUrl, 0).toString()},
                    {"videoShow", "{\"show\":true}"}, {"videoCanAnswer", "{\"canAnswer\":true}"}};
            for (String[] call : calls) {
                // The data is wrapped as {"data":…} with no callback.
                String answer = bridge.call(call[0], new JSONObject().put("data", new JSONObject(call[1])).toString());
                System.out.println("page calls " + call[0] + ": " + answer);
                ShadowLooper.idleMainLooper();
            }
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            System.out.println("page gets: " + shadowOf(webView).getLastLoadedUrl());
        }
        // An empty list when no backend is running.
        for (BackendServer.Request request : backend == null ? List.<BackendServer.Request>of() : backend.received()) {
            System.out.println("backend received: " + request.method + " " + request.path);
        }
    }

    /**
     * Depth-first: the view itself is checked first, then its children in order. Returns the first
     * match, including subclasses, or null.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Views that are not a ViewGroup skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void print(View view, String indent) {
        // The resource name is looked up only for views that have an id; NO_ID has no entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // "hidden" covers both INVISIBLE and GONE.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
