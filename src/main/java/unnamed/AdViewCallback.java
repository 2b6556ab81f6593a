/*
 * Callback contract between an ad and its host view. Lifecycle events (loaded, shown, clicked,
 * closed, failed) carry an optional parameter map. createAdView and bindView let the host build a
 * view in a container and fill it with URLs, size and progress reporting, while nested interfaces
 * cover playback control and progress updates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface AdViewCallback {

    void onAdFailed(int code, @Nullable Map<String, Object> param);

    void onAdShown(@Nullable Map<String, Object> param);

    void onAdClicked(Map<String, Object> param);

    void onAdClosed();

    /**
     * 创建广告视图的方法，并返回创建好的视图对象。
     *
     * @param container 包含广告视图的父容器。
     * @return 创建好的广告视图对象。
     */
    View createAdView(ViewGroup container);

    void bindView(View view, List<String> urls, int width, int height, ProgressCallback progressCallback, Map<String, Object> params);

    void onAdLoaded(Map<String, Object> params);

    interface PlaybackControl {
        void start();
        void pause();
        void resume();
        void stop();
    }

    interface ProgressCallback {
        void onProgress(int progress);
    }
}
