/*
 * Wraps a platform-specific native ad object and exposes its creative fields through abstract
 * getters, which toJson serializes. showAdView runs the onPrepareView hook, then after 200 ms on
 * the main thread hands the view to attachAdViews. attachAdViews calls onViewsAttached only on the
 * first attach. Show, click, failure and close events go to the current AdListener2 through
 * TaskExecutor. The main-thread handler is shared by the delayed attach and attachAdViews, which
 * clears the handler's queue first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAdBase<T> {

    /**
     * Set on the first attachAdViews call and never reset, so onViewsAttached runs at most once
     * per instance.
     */
    private boolean attached;
    public Handler mainHandler;
    public NativeAdLayout renderListener;
    public List<String> names;
    public AdListener2 adListener;
    public T target;

    public NativeAdBase(T ad, @Nullable AdListener2 listener) {
        this.target = ad;
        setAdListener(listener);
        // Bound to the main looper so the delayed attach posted by showAdView runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        attached = false;
    }

    public static final String ENCODED_TAG;

    static {
        ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public abstract List<String> getImageUrls();

    public abstract String getAdTitle();

    public abstract String getAdDescription();

    @DrawableRes
    public abstract int getIconResId();

    public abstract String getAdvertiser();

    public abstract String getAdCallToAction();

    public abstract String getHeadline();

    public abstract void registerClickViews();

    public abstract boolean hasVideo();

    public abstract View getAdView();

    public String getAdBody() {
        return null;
    }

    public String getAdLabel() {
        return null;
    }

    public String getAdSource() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }

    /**
     * 广告位 id，广告源没有时为 null。
     */
    public String getAdUnitId() {
        return null;
    }

    /**
     * Subclass hook called once, from attachAdViews, with the container and click views; empty by
     * default.
     */
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> views) {

    }

    public int getRenderTagId() {

        return R.id.tag_native_render;
    }

    /**
     * Subclass hook run synchronously by showAdView before the delayed attach is scheduled; empty
     * by default.
     */
    public void onPrepareView(@NonNull ViewGroup view, @NonNull View title) {

    }

    public void attachAdViews(@NonNull ViewGroup container, @NonNull List<View> views) {

        // Clears every pending callback on this handler, including a delayed collectAndAttach from
        // showAdView. A direct attach made before the 200 ms elapse is therefore not followed by a
        // second attempt.
        mainHandler.removeCallbacksAndMessages(null);
        if (!attached) {
            this.attached = true;
            onViewsAttached(container, views);

        } else {

            // Repeat attaches only log; views passed in later calls are ignored.
            DebugLogger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdListener(AdListener2 adListener2) {
        this.adListener = adListener2;
    }

    @Nullable
    public AdListener2 getAdListener() {
        return adListener;
    }

    private void dispatchAdShow() {
        // Read once into a local so a listener cleared by setAdListener between the null check and
        // the call cannot cause a NullPointerException.
        AdListener2 listener = adListener;
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    private void dispatchAdClicked() {
        // Same single read of the listener as dispatchAdShow.
        AdListener2 listener = adListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    private void dispatchAdFailed(TaskInfo error) {
        AdListener2 listener = adListener;
        if (listener != null) {
            // Listeners that also implement AdErrorListener receive the TaskInfo; plain listeners
            // only get onAdFailed, without details.
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdError(error);
            } else {
                listener.onAdFailed();
            }
        }
    }

    private void dispatchAdClosed() {
        AdListener2 listener = adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void setRenderListener(NativeAdLayout nativeAdLayout) {
        this.renderListener = nativeAdLayout;
    }

    public ViewGroup findAdContainer(ViewGroup container) {
        return null;
    }

    /**
     * The view becomes the only click view passed to attachAdViews. Calling this twice within 200
     * ms still attaches once, since the first delayed attach removes the second pending one.
     */
    public void showAdView(@NonNull ViewGroup container, @NonNull View view) {

        onPrepareView(container, view);

        // 延迟 200ms 再收集并绑定视图
        mainHandler.postDelayed(() -> collectAndAttach(view, container), 200);
    }

    private void collectAndAttach(View view, ViewGroup container) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        attachAdViews(container, clickViews);
        DebugLogger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each notify method defers its dispatch to TaskExecutor, and the dispatch reads adListener
     * when it runs, so it reaches the listener set at that moment rather than at call time.
     */
    public void showAd() {
        TaskExecutor.execute(this::dispatchAdShow, false);
    }

    public void notifyAdClicked() {
        TaskExecutor.execute(this::dispatchAdClicked, false);
    }

    public void notifyAdFailed(TaskInfo error) {
        TaskExecutor.execute(() -> dispatchAdFailed(error), false);
    }

    public void notifyAdClosed() {
        TaskExecutor.execute(this::dispatchAdClosed, false);
    }

    /**
     * Serializes headline, description, title, image URLs and call to action under keys from
     * StringDecoder; the image URL list becomes a JSONArray.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getHeadline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAdDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAdTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(this.getImageUrls()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAdCallToAction());
        } catch (JSONException e) {
            // On a JSONException the object is returned holding only the fields put before the
            // failing one.
            return json;
        }
        return json;
    }


}
