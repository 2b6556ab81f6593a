/*
 * Native ad style with a banner rounded only at its top corners and a shake container. Each getter
 * looks up a child of the inflated layout by id, and bindBanner installs a corner-aware
 * BannerImageRenderer as the event listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 角标样式：只有上方两角为圆角的横幅，带摇一摇容器。
 */
public class CornerAdView extends BaseNativeAdRenderer {

    public CornerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public TextView getTitleView() {
        // Each lookup runs on every call and yields null when the id is absent from the layout.
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getBodyView() {
        // The close button fills the body-view slot.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getShakeContainer() {
        // Adds the shake container lookup on top of the base renderer's slots.
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public void bindBanner() {
        // The radius comes from a dimension resource converted to whole pixels for the current
        // screen density.
        int corner = container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The radius fills the first and last corner arguments, with 0 for the two between them.
        // For example, a 12 px dimen gives (12, 0, 0, 12).
        setEventListener(new BannerImageRenderer(getBannerContainer(), corner, 0, 0, corner));
    }
}
