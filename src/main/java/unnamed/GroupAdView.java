/*
 * Native ad style on layout yg_sdk_native_ad_style_4. Each getter looks up a view by id in the
 * inflated container. bindBanner installs an ImageAdBinder over the banner area and the ll_images
 * row, which shows several images side by side.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 组图样式：多张图片并排显示（一张时显示大图）。
 */
public class GroupAdView extends BaseNativeAdRenderer {

    public GroupAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_4;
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
        // The icon view is iv_tag, while the logo view below is iv_ad_icon.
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
        // In this layout the body view is the close button.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void bindBanner() {
        // Both views come from container, so this must run after the layout has been inflated;
        // findViewById gives null before that.
        setEventListener(new NativeInteractionViewHolder.ImageAdBinder(getBannerContainer(),
                (LinearLayout) container.findViewById(R.id.ll_images)));
    }
}
