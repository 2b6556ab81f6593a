package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the CSJ SDK's splash ad: its view goes into the app's container and is shown there; a click on it
 * is reported; {@link #skip} and {@link #close} end it as the skip button or the countdown would. A splash with a
 * click-eye listener offers to shrink into a small view (click-eye) before it ends; once the app has shown the
 * small view ({@link #showSplashClickEyeView}), a click or close concerns the small view.
 */
public class CSJSplashAd extends CsjAd {

    /** Close types reported to {@link SplashAdListener#onSplashAdClose}. */
    static final int CLOSE_SKIP = 2;
    static final int CLOSE_COUNTDOWN = 3;

    /** What happens to a splash ad. */
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** What happens to the small view a splash shrinks into. */
    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    private FrameLayout splashView;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean clickEyeShowing;

    CSJSplashAd(AdSlot slot) {
        super(slot);
    }

    public View getSplashView() {
        if (splashView == null) {
            FrameLayout view = new FrameLayout(context);
            view.setContentDescription(title);
            view.setOnClickListener(v -> {
                onClicked();
                if (clickEyeShowing) {
                    clickEyeListener.onSplashClickEyeClick();
                } else if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
            splashView = view;
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        if (view.getParent() == null) {
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
        whenShown(view, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    /** The size of the small view, in dp. */
    public int[] getSplashClickEyeSizeToDp() {
        return new int[]{108, 192};
    }

    /** The app shows the small view: clicks and close now concern it. */
    public void showSplashClickEyeView(ViewGroup container) {
        clickEyeShowing = clickEyeListener != null;
    }

    public void click() {
        getSplashView().performClick();
    }

    /** The user skips the splash. */
    public void skip() {
        end(CLOSE_SKIP);
    }

    /** The countdown ends the splash, or the user closes the small view. */
    public void close() {
        if (clickEyeShowing) {
            clickEyeShowing = false;
            clickEyeListener.onSplashClickEyeClose();
            return;
        }
        end(CLOSE_COUNTDOWN);
    }

    private void end(int closeType) {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeReadyToShow(this);
        }
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
