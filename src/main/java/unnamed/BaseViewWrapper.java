/*
 * Wrapper that forwards every NativeAdLayout method to the wrapped layout and holds no other
 * state. A subclass overrides only the members it needs to replace and inherits forwarding for the
 * rest.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 原生广告布局的包装：各方法转给被包装的布局（广告源可在此替换个别视图）。
 */
public class BaseViewWrapper implements NativeAdLayout {

    /**
     * Public and final, so both subclasses and callers can reach the wrapped layout and its
     * original views for the wrapper's whole lifetime.
     */
    public final NativeAdLayout delegate;

    /**
     * The delegate is not checked for null; a null delegate fails on the first forwarded call.
     */
    public BaseViewWrapper(NativeAdLayout delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public int getLayoutResId() {
        return delegate.getLayoutResId();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public ImageView getIconView() {
        return delegate.getIconView();
    }

    @Override
    public TextView getTitleView() {
        return delegate.getTitleView();
    }

    @Override
    public TextView getDescriptionView() {
        return delegate.getDescriptionView();
    }

    @Override
    public TextView getActionView() {
        return delegate.getActionView();
    }

    @Override
    public void setVisibleToUser(boolean isVisible) {
        // Visibility, mute and autoplay settings pass straight through; the wrapper keeps no copy
        // of them.
        delegate.setVisibleToUser(isVisible);
    }

    @Override
    public void setMuted(boolean muted) {
        delegate.setMuted(muted);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        delegate.setAutoPlay(autoPlay);
    }

    @NonNull
    @Override
    public View getRootView() {
        return delegate.getRootView();
    }

    @Override
    public <T extends ViewGroup> T getMediaContainer() {
        // The type parameter is inferred at the call site, so asking for the wrong ViewGroup
        // subtype fails with a ClassCastException where the caller assigns the result.
        return delegate.getMediaContainer();
    }

    @Override
    public ImageView getImageView() {
        return delegate.getImageView();
    }

    @Override
    public View getBodyView() {
        return delegate.getBodyView();
    }

    @Override
    public ImageView getLogoView() {
        return delegate.getLogoView();
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        // Data goes only to the delegate and the wrapper keeps no reference to it, so an
        // overriding getter that needs the data must get it through the delegate.
        delegate.setNativeDate(data);
    }
}
