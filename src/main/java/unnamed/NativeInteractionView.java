/*
 * Interstitial view on BaseAdView that maps each slot, including the countdown text required by
 * NativeAdView, to a view in its layout by id. bindBanner installs a banner renderer as the event
 * listener and a countdown updater that drives the text view. Each getter runs findViewById on
 * every call and yields null for an id missing from the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 插屏样式：横幅、标题、描述和倒计时关闭。
 */
public class NativeInteractionView extends BaseAdView {

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_4;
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
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getActionView() {
        return container.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getBodyView() {
        // The body slot is filled by the close_btn view.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getLogoView() {
        return container.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getTextView() {
        return container.findViewById(R.id.countdown_tv);
    }

    @Override
    public void bindBanner() {
        setEventListener(new BannerImageRenderer(getBannerContainer()));
        // Uses InteractionAdView3's updater. getTextView's result, null if countdown_tv is absent,
        // is passed to it as is.
        setCountdownUpdater(new InteractionAdView3.CountdownUpdater(getTextView()));
    }
}
