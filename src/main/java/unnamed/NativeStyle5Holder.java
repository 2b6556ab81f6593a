/*
 * Maps the views of the style-5 native ad layout onto the slots that BaseNativeAdRenderer asks
 * for. Every slot except the image view is looked up by id inside the container, including a logo,
 * an action button and a shake container, while getImageView returns null. bindBanner hands the
 * banner container to a BannerImageRenderer and sets that renderer as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * UI 为 样式5 的广告视图
 */
public class NativeStyle5Holder extends BaseNativeAdRenderer {

    public NativeStyle5Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_5;
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @NonNull
    @Override
    public View getRootView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // Marked nullable because findViewById returns null when the inflated layout has no view
        // with this id.
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public void bindBanner() {
        // Unlike the news-style holder, this one passes no corner radius to the renderer.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getBodyView() {
        return container.findViewById(R.id.close_btn);
    }
}
