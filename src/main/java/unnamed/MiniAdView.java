/*
 * Native ad renderer for a compact layout. Each getter finds its view by id in container.
 * bindBanner attaches a BannerImageRenderer over the banner container as the event listener. No
 * logo getter is overridden here, so BaseNativeAdRenderer's own applies.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 迷你样式：圆形小图，一行标题和按钮。
 */
public class MiniAdView extends BaseNativeAdRenderer {

    public MiniAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_16;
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
    public void bindBanner() {
        // Uses the two-argument BannerImageRenderer constructor with true, where MaskAdView uses
        // the one-argument form plus setVideoMode.
        setEventListener(new BannerImageRenderer(getBannerContainer(), true));
    }
}
