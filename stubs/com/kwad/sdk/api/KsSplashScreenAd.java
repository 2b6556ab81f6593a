package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the Kuaishou SDK's splash ad: its view is shown once it is on the screen; a click on it is reported;
 * {@link #skip} and {@link #close} end it as the skip button or the countdown would. The ad data is kept in
 * {@code adTemplate}, where the app reads it.
 */
public class KsSplashScreenAd extends KsAd {

    /** What happens to a splash ad. */
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    private final AdTemplate adTemplate = new AdTemplate();
    private SplashScreenAdInteractionListener listener;
    private View view;

    KsSplashScreenAd(KsScene scene) {
        super(scene);
        adTemplate.adInfoList.add(KsStandIn.adInfo());
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        FrameLayout splash = new FrameLayout(context);
        splash.setContentDescription(title);
        splash.setOnClickListener(v -> listener.onAdClicked());
        whenShown(splash, listener::onAdShowStart);
        view = splash;
        return splash;
    }

    public void click() {
        view.performClick();
    }

    public void skip() {
        listener.onSkippedAd();
    }

    public void close() {
        listener.onAdShowEnd();
    }
}
