package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the Kuaishou SDK's draw (full-screen video feed) ad: its view plays once it is on the screen, which
 * is reported as the show and the video's start; a click on it is reported. The ad data is kept in
 * {@code adTemplate}, where the app reads it.
 */
public class KsDrawAd extends KsAd {

    /** What happens to a draw ad. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayError();

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();
    }

    private final AdTemplate adTemplate = new AdTemplate();
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(KsScene scene) {
        super(scene);
        adTemplate.adInfoList.add(KsStandIn.adInfo());
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's view (always the same one); its content description is the video URL. */
    public View getDrawView(Context context) {
        if (drawView == null) {
            FrameLayout view = new FrameLayout(context);
            view.setContentDescription(videoUrl);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            whenShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            });
            drawView = view;
        }
        return drawView;
    }

    public void click() {
        drawView.performClick();
    }

    /** The video plays to its end. */
    public void complete() {
        listener.onVideoPlayEnd();
    }
}
