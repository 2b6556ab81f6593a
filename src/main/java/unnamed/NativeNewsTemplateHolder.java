/*
 * Interstitial view on BaseAdView for a news-style template. It maps title, info line, tag, single
 * image, button, close and countdown slots to views by id. bindBanner attaches a rounded banner
 * renderer and a countdown updater. No logo getter is overridden, so BaseAdView's own applies.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 新闻模版插屏样式：新闻标题、来源信息和单图。
 */
public class NativeNewsTemplateHolder extends BaseAdView {

    public NativeNewsTemplateHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_15;
    }

    @Override
    public TextView getTitleView() {
        return container.findViewById(R.id.news_title);
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.default_btn);
    }

    @Override
    public View getBodyView() {
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTextView() {
        return container.findViewById(R.id.countdown_tv);
    }

    @Override
    public void bindBanner() {
        // The corner size is read in pixels from a dimension resource, so it follows screen
        // density.
        setEventListener(new BannerImageRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        // Uses GridAdView's countdown updater, where NativeInteractionView uses
        // InteractionAdView3's.
        setCountdownUpdater(new GridAdView.CountdownTextUpdater(getTextView()));
    }
}
