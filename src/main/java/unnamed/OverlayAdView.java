/*
 * Supplies a native-ad layout where the text sits over a rounded banner image; the base class
 * takes the layout resource from getLayoutResId and then asks this class for each child view by id
 * in the inherited container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 浮层样式：样式自带圆角横幅图片视图，文字浮在图片上。
 */
public class OverlayAdView extends BaseNativeAdRenderer {

    public OverlayAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public TextView getTitleView() {
        // Each getter runs findViewById on every call, so the container must already hold the
        // inflated layout before any getter is used.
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
        // The body view given to the base class is the view with id close_btn, not a text or
        // content area.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getImageView() {
        return container.findViewById(R.id.iv_ad_img);
    }
}
