/*
 * Renders a native ad with layout style 13 as a news item with a single image. Only the title view
 * and the banner container are looked up in the inflated container, and the banner container also
 * serves as the root view. The description, icon, action, image and body getters return null, so
 * the base renderer receives nothing for those slots.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends BaseNativeAdRenderer {
    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Root and banner container are the same view, looked up again on each call.
        return getBannerContainer();
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public View getBodyView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public void bindBanner() {
        // Registers a BannerImageRenderer built on the banner container as this renderer's event
        // listener.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
    }
}
