/*
 * Native ad renderer that maps BaseNativeAdRenderer's slots to views in its layout and installs a
 * banner renderer. Each getter looks its view up in container by id on every call. findViewById
 * returns null when the layout lacks that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 蒙层样式：标题和按钮叠在横幅图片/视频的半透明蒙层上，视频按媒体比例显示。
 */
public class MaskAdView extends BaseNativeAdRenderer {

    public MaskAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_23;
    }

    @Override
    public TextView getTitleView() {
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
        // Unlike MiniAdView, this view fills the logo slot, using iv_ad_icon.
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void bindBanner() {
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer());
        // The renderer is configured before setEventListener, so it is never attached with its
        // default video mode.
        renderer.setVideoMode(1);
        setEventListener(renderer);
    }
}
