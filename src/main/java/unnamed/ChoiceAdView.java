/*
 * Two-choice interstitial style built on BaseAdView. Each getter looks up a child of the inflated
 * layout by id, and bindBanner installs a BannerImageRenderer on the banner container as the event
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 二选一插屏样式：查看（广告按钮）或放弃（关闭）。
 */
public class ChoiceAdView extends BaseAdView {

    public ChoiceAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_12;
    }

    @Override
    public TextView getTitleView() {
        // Every getter does a fresh findViewById on each call and returns null if the layout lacks
        // that id, so callers that need a view repeatedly should keep the result.
        return container.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        // The icon slot returns the tag image, while getLogoView returns the ad icon image.
        return container.findViewById(R.id.iv_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getBodyView() {
        // The give-up control fills the body-view slot.
        return container.findViewById(R.id.tv_give_up);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void bindBanner() {
        // Uses the single-argument renderer constructor, with no corner sizes passed.
        setEventListener(new BannerImageRenderer(getBannerContainer()));
    }
}
