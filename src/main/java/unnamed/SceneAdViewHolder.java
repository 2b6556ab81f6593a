/*
 * Adapts one native ad layout, R.layout.yg_sdk_native_ad_style_17, to the base renderer by looking
 * up its child views by id in the inherited container. The logo, action, image and body slots are
 * returned as null. bindBanner attaches a BannerImageRenderer to the banner container.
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

public class SceneAdViewHolder extends BaseNativeAdRenderer {

    public SceneAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) container.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        // The icon slot is filled by the view with id ad_tag.
        return (ImageView) container.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return (TextView) container.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // May be null when the layout holds no view with this id.
        return container.findViewById(R.id.fl_shake_group);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.advanced_view_container);
    }

    @Override
    public View getBodyView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }

    @Override
    @NonNull
    public View getRootView() {
        // The inherited container itself is returned as the root view.
        return container;
    }

    @Override
    public void bindBanner() {
        // Each call creates a new BannerImageRenderer around whatever getBannerContainer finds at
        // that moment.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
    }
}
