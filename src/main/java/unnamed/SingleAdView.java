/*
 * Gives BaseNativeAdRenderer the single-image native ad layout: each getter looks up its view by
 * id in the inflated container on every call, and bindBanner attaches a BannerImageRenderer to the
 * banner frame.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 单图样式：一张横幅大图（单图比例），标题、描述、图标和按钮。
 */
public class SingleAdView extends BaseNativeAdRenderer {

    public SingleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_3;
    }

    @Override
    public TextView getTitleView() {
        // findViewById returns null when the layout lacks the id, so any of these getters can
        // return null.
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
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void bindBanner() {
        // Image style 1 is set before the renderer is registered as this view's event listener.
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer());
        renderer.setImageStyle(1);
        setEventListener(renderer);
    }
}
