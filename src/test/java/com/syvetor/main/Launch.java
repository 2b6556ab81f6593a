package com.syvetor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.syvetor.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program in its host: Robolectric makes the Application named in the manifest, launches the
 * launcher activity through the manifest and prints what the screen shows. The backend stand-in runs beside it on
 * the server host setting (ConfigKeys.linkUrl), started before the Application.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            backend = BackendServer.start(unnamed.ConfigKeys.linkUrl);
            System.out.println("backend: " + backend.url());
        } catch (java.net.BindException e) {
            System.out.println("backend: " + unnamed.ConfigKeys.linkUrl + " is taken by another program on this machine");
        }
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        for (int i = 0; i < 200 && backend != null && backend.received().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        for (BackendServer.Request request : backend == null ? List.<BackendServer.Request>of() : backend.received()) {
            System.out.println("backend received: " + request.method + " " + request.path);
        }
    }

    static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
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
