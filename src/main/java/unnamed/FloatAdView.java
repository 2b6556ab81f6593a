/*
 * Maps a native-ad renderer's view slots onto views looked up inside the supplied container, for
 * one floating ad layout. The title view also serves as the action view. The image, body and logo
 * slots are left null. The banner slot is a frame that receives its own image renderer when
 * bindBanner runs. Every lookup goes through the container, so the views exist only once the
 * layout named by getLayoutResId is inside it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class FloatAdView extends BaseNativeAdRenderer {

    public FloatAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        // The description slot is filled by the icon-name text view rather than a separate body
        // text.
        return container.findViewById(R.id.tv_ad_icon_name);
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
    public @NonNull View getRootView() {
        return container;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getActionView() {
        // Returns the same TextView instance as getTitleView, so the action and the title are one
        // view.
        return getTitleView();
    }

    @Override
    public void bindBanner() {
        // The banner frame is looked up again on each call, so this depends on the container
        // already holding the layout.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public View getBodyView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }
}
