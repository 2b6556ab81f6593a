/*
 * Sends full-screen video ad show and completion events through the EventReporter of the
 * application supplied on first use.
 */
package unnamed;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏视频广告的事件上报：展示（带广告标题）和播放完成，经 {@link EventReporter} 发出。
 */
public final class AdEventReporter {

    private static volatile AdEventReporter instance;

    private final Application application;

    private AdEventReporter(Application application) {
        this.application = application;
    }

    public static AdEventReporter getReporter(Application application) {
        // Double-checked lazy singleton: the application passed on the first call is kept, and
        // later arguments are ignored.
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(application);
                }
            }
        }
        return instance;
    }

    /**
     * 上报全屏视频广告展示。
     *
     * @param title 广告标题
     */
    public void reportShow(String title) {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.getInstance(application).sendEvent("full_video_ad_show", params);
    }

    /**
     * 上报全屏视频广告播放完成。
     */
    public void reportComplete() {
        // Completion is sent with an empty JSON object as its parameters.
        EventReporter.getInstance(application).sendEvent("full_video_ad_complete", new JSONObject());
    }
}
