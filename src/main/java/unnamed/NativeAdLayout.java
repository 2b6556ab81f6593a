/*
 * Contract for a layout that shows a native ad. It supplies its layout resource and context, and
 * hands out the text, image, logo, banner and media views an ad fills. It accepts mute and
 * autoplay settings, and binds ad data into those views through setNativeDate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.yao.guang.pack.view.INativeAdView;

public interface NativeAdLayout extends INativeAdView {

    Context getContext();

    @LayoutRes
    int getLayoutResId();

    ViewGroup getBannerContainer();

    ImageView getIconView();

    TextView getTitleView();

    TextView getDescriptionView();

    TextView getActionView();

    @Deprecated
    void setVisibleToUser(boolean isVisible);

    void setMuted(boolean muted);

    void setAutoPlay(boolean autoPlay);

    /**
     * Annotated non-null, so every implementation must return a root view.
     */
    @NonNull
    View getRootView();

    <T extends ViewGroup> T getMediaContainer();

    ImageView getImageView();

    View getBodyView();

    ImageView getLogoView();

    /**
     * 把原生广告的数据绑定到布局的各视图上。
     */
    void setNativeDate(NativeAdBase<?> data);
}
