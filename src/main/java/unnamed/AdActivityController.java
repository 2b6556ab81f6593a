/*
 * Loads, shows, pauses and resumes ads for one Activity, keyed by a "position" string, and reports
 * each ad event back through a JsCallback as JSON with a numeric "status". loadAd creates and
 * caches one presenter per position through the component manager's ad provider and marks the
 * position unloaded until onAdLoaded sets its flag. showLoadedAd displays an ad only after that
 * flag is true. addPendingAction stores a Runnable and shows the ad; the Runnable runs only if the
 * show fails with the provider's no-ad code. The static paused flag and timestamp are shared by
 * every controller, and close() makes later display and pending requests do nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActivityController {

    private Activity activity;
    /**
     * One presenter per position; entries are added by loadAd and never removed here, so a
     * repeated loadAd for a position reuses the cached presenter.
     */
    private HashMap<String, AdPresenter> adMap = new HashMap<>();
    /**
     * Reset to false by every loadAd call and set to TRUE only by onAdLoaded; showLoadedAd checks
     * Boolean.TRUE, so a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * At most one Runnable per position; a new registration replaces the previous one.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    /**
     * Checked inside the executor tasks, so a task queued before close() still does nothing if it
     * runs afterwards.
     */
    private boolean finished;

    /**
     * Shared across all controllers: set true by onAdShowed, cleared by onAdClosed or by a show
     * failure other than the no-ad code.
     */
    private static boolean paused;
    private static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Milliseconds of the last onAdClosed that found paused set; stays 0 until that happens.
     */
    private static long lastTimestamp = 0;

    public AdActivityController(Activity activity) {
        this.activity = activity;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static HashMap getPendingActions(AdActivityController adActivityController) {
        return adActivityController.pendingActions;
    }

    public static HashMap getLoadedFlags(AdActivityController adActivityController) {
        return adActivityController.loadedFlags;
    }

    public static HashMap getAdMap(AdActivityController adActivityController) {
        return adActivityController.adMap;
    }

    /**
     * Returns the value it stores, like setPaused.
     */
    public static long setLastTimestamp(long j) {
        lastTimestamp = j;
        return j;
    }

    public static boolean setPaused(boolean z) {
        paused = z;
        return z;
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * Runs on the TaskExecutor; the Runnable is stored before showAd so a no-ad failure reported
     * while showing can still find and run it.
     */
    private void registerPending(final String lookupKey, Runnable runnable, final AdPresenter adPresenter) {
        if (this.finished) {
            return;
        }
        this.pendingActions.put(lookupKey, runnable);
        adPresenter.showAd(this.activity);
    }

    /**
     * Shows on the current top Activity, falling back to this controller's Activity when there is
     * none; type 1 goes through the provider's showAd, any other type attaches the presenter to
     * that Activity.
     */
    private void displayAd(int i, JSONObject jSONObject, AdPresenter adPresenter) {
        if (this.finished) {
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = this.activity;
        }
        if (i == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, adPresenter);
        } else {
            adPresenter.attachActivity(topActivity);
        }
    }

    /**
     * A missing "type" reads as 0, so it takes the attach path; for example
     * {"position":"a","type":1} with a loaded flag for "a" queues a provider showAd.
     */
    public void showLoadedAd(JSONObject jSONObject) throws JSONException {
        if (this.adMap == null) {
            return;
        }
        final String optString = jSONObject.optString("position");
        int optInt = jSONObject.optInt("type");
        final AdPresenter adPresenter = this.adMap.get(optString);
        if (adPresenter != null && Boolean.TRUE.equals(this.loadedFlags.get(optString))) {
            final int i = optInt;
            final JSONObject jSONObject2 = jSONObject;
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AdActivityController.this.displayAd(i, jSONObject2, adPresenter);
                }
            }, false);
        }
    }

    /**
     * Returns null for null input, otherwise the cached or newly loaded presenter, always after
     * calling onStop on it. The single result object is shared by every callback, so each event
     * overwrites "status" and a "msg" from a show failure stays in later messages.
     */
    public AdPresenter loadAd(JSONObject jSONObject, final JsCallback jsCallback) throws JSONException {
        AdPresenter presenter;
        if (jSONObject == null || this.adMap == null) {
            return null;
        }
        final String optString = jSONObject.optString("position");
        final JSONObject result = new JSONObject();
        result.put("position", optString);
        final AdPresenter adPresenter = this.adMap.get(optString);
        // Reset even for a cached presenter, which then cannot be shown by showLoadedAd until its
        // callback reports onAdLoaded again.
        this.loadedFlags.put(optString, false);
        if (adPresenter == null) {
            AdSlotConfig adSlotConfig = new AdSlotConfig();
            adSlotConfig.setContext(this.activity);
            adSlotConfig.setTitle(optString);
            // Status codes sent: 1 loaded, 2 load failed, 3 clicked, 4 shown, 5 show failed, 6
            // closed, 7 completed, 8 reward, 9 skipped, 10 onStimulateSuccess.
            AdCallback3 callback = new AdCallback3() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 3);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(AdErrorInfo adErrorInfo) {
                    super.onAdShowFailed(adErrorInfo);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A failure with this code runs the action that was waiting for the ad
                    if (adErrorInfo.getCode() == ComponentManager.Companion.getInstance().getAdProvider().getNoAdCode()) {
                        // In this case no status is sent and paused is left unchanged; the waiting
                        // Runnable, if any, runs once and is removed.
                        Runnable runnable = (Runnable) AdActivityController.getPendingActions(AdActivityController.this).get(optString);
                        if (runnable != null) {
                            runnable.run();
                            AdActivityController.getPendingActions(AdActivityController.this).remove(optString);
                            return;
                        }
                        return;
                    }
                    try {
                        // Any other failure reports status 5 with the error message and clears the
                        // shared paused flag.
                        result.put("status", 5);
                        result.put("msg", adErrorInfo.getMessage());
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AdActivityController.setPaused(false);
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 6);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a close that follows a shown ad records the time, so lastTimestamp
                    // marks when the last displayed ad went away.
                    if (AdActivityController.isPaused()) {
                        AdActivityController.setPaused(false);
                        AdActivityController.setLastTimestamp(System.currentTimeMillis());
                    }
                }

                @Override
                public void onAdCompleted() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 7);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdReward() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 8);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Dropping the pending action here means a later no-ad failure for this
                    // position runs nothing.
                    if (((Runnable) AdActivityController.getPendingActions(AdActivityController.this).get(optString)) != null) {
                        AdActivityController.getPendingActions(AdActivityController.this).remove(optString);
                    }
                    try {
                        result.put("status", 4);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks an ad as on screen for all controllers until it closes or fails to
                    // show.
                    AdActivityController.setPaused(true);
                    // Tracking of show, revenue and position runs only for channels with this
                    // prefix, using the presenter cached for the position.
                    if (ConfigKeys.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        sensors.getInstance().trackAdShow((AdPresenter) AdActivityController.getAdMap(AdActivityController.this).get(optString));
                        sensors.getInstance().trackAdRevenue((AdPresenter) AdActivityController.getAdMap(AdActivityController.this).get(optString));
                        sensors.getInstance().trackPositionShow((AdPresenter) AdActivityController.getAdMap(AdActivityController.this).get(optString), optString);
                    }
                }

                @Override
                public void onAdFailed(String str) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                    try {
                        result.put("status", 2);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The flag is set before status 1 is sent, so a showLoadedAd issued in
                    // response already sees the position as loaded.
                    AdActivityController.getLoadedFlags(AdActivityController.this).put(optString, Boolean.TRUE);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 1);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 10);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put("status", 9);
                        jsCallback.onResult(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // The container is built only for type 1 with both ratios present; -1 marks a missing
            // ratio, so a ratio of exactly -1 is also treated as missing.
            if (jSONObject.optInt("type", -1) == 1) {
                double optDouble = jSONObject.optDouble("width_ratio", -1.0d);
                double optDouble2 = jSONObject.optDouble("height_ratio", -1.0d);
                if (optDouble != -1.0d && optDouble2 != -1.0d) {
                    // Container sized as a fraction of the screen
                    FrameLayout frameLayout = new FrameLayout(this.activity);
                    frameLayout.setLeft(0);
                    // Bounds are screen size times ratio, truncated to int; a 1080-pixel-wide
                    // screen with width_ratio 0.5 gives a right edge of 540.
                    frameLayout.setRight((int) (((double) ScreenUtils.getScreenWidth()) * optDouble));
                    frameLayout.setTop(0);
                    // Likewise a 1920-pixel-high screen with height_ratio 0.25 gives a bottom of
                    // 480.
                    frameLayout.setBottom((int) (((double) ScreenUtils.getScreenHeight()) * optDouble2));
                    adSlotConfig.setContainer(frameLayout);
                    presenter = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adSlotConfig, callback);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + optString;
                    this.adMap.put(optString, presenter);
                    presenter.onStop();
                    return presenter;
                }
            }
            presenter = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adSlotConfig, callback);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + optString;
            this.adMap.put(optString, presenter);
            presenter.onStop();
            return presenter;
        }
        // An existing presenter is returned without a new load and without a new callback.
        adPresenter.onStop();
        return adPresenter;
    }

    /**
     * Does nothing for null input or a position with no cached presenter; otherwise registration
     * and showing run later on the TaskExecutor.
     */
    public void addPendingAction(JSONObject jSONObject, Runnable runnable) {
        if (jSONObject == null) {
            return;
        }
        if (this.adMap == null) {
            return;
        }
        final String string = jSONObject.optString("position");
        final AdPresenter adPresenter = this.adMap.get(string);
        if (adPresenter != null) {
            final Runnable runnable2 = runnable;
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AdActivityController.this.registerPending(string, runnable2, adPresenter);
                }
            }, false);
        }
    }

    public void close() {
        this.finished = true;
    }

    /**
     * Returns false for null input, an empty or absent position (optString gives ""), or a
     * position with no presenter; otherwise pauses it and returns true.
     */
    public boolean pauseAd(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString("position");
        if (!TextUtils.isEmpty(optString)) {
            AdPresenter adPresenter = this.adMap.get(optString);
            if (adPresenter != null) {
                adPresenter.onPause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same checks and return values as pauseAd, calling onResume instead.
     */
    public boolean resumeAd(JSONObject jSONObject) {
        if (jSONObject == null) {
            return false;
        }
        String optString = jSONObject.optString("position");
        if (!TextUtils.isEmpty(optString)) {
            AdPresenter adPresenter = this.adMap.get(optString);
            if (adPresenter != null) {
                adPresenter.onResume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }
}
