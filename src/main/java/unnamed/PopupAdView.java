/*
 * Interstitial popup renderer: the constructor starts an endless pulse on the action button, and
 * bindBanner gives the base class a rounded banner renderer plus a countdown updater bound to the
 * countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

/**
 * 弹窗插屏样式：圆角横幅，按钮呼吸缩放。
 */
public class PopupAdView extends BaseAdView {

    public PopupAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // The scale moves between 90% and 105% around the view's center; with REVERSE mode and 500
        // ms per pass, one grow-and-shrink cycle takes 1000 ms.
        ScaleAnimation pulse = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setDuration(500);
        // This is called in the constructor, so the container must already hold the inflated
        // layout by the time super returns.
        getActionView().startAnimation(pulse);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_11;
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
        // The corner radius comes from the style-15 dimension resource, which
        // getDimensionPixelSize converts to whole pixels.
        setEventListener(new BannerImageRenderer(getBannerContainer(),
                container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        setCountdownUpdater(new GridAdView.CountdownTextUpdater(getTextView()));
    }
}
