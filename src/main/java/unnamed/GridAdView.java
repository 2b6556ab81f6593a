/*
 * Interstitial-style ad view that inflates layout style 7, starts a spinning light background and
 * a pulsing button as soon as it is built, and maps the base view's getters to views found by id.
 * Title, logo and action views are null in this layout. A nested updater writes the remaining
 * seconds into the countdown text and hides it once the count goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class GridAdView extends BaseAdView {

    private TextView adButton;

    public GridAdView(Context context, ViewGroup adLayout) {
        super(context, adLayout);
        // 背景光旋转动画
        View lightBg = container.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Full turn about the view's own centre every 3000 ms, at constant speed, repeating
            // forever.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        adButton = container.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // 添加呼吸动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return container.findViewById(R.id.ad_des);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        // The ad_btn view is returned here, not the whole container.
        return adButton;
    }

    @Override
    public int getViewType() {
        return 1;
    }


    @Override
    public TextView getActionView() {
        return null;
    }

    @Override
    public View getBodyView() {
        // The close_btn view serves as the body view.
        return container.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTextView() {
        return container.findViewById(R.id.countdown_tv);
    }

    @Override
    public void bindBanner() {
        // The updater is bound to whatever getTextView returns, which is the countdown_tv view.
        setCountdownUpdater(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public ImageView getIconView() {
        return container.findViewById(R.id.native_interction_ad_tag);
    }


    public static class CountdownTextUpdater extends WeakViewHolder {

        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int remainSeconds) {
            TextView view = getView();
            if (view != null) {
                // For example, 5 becomes "5s"; for a negative count the text such as "-1s" is
                // still set just before the view is hidden.
                view.setText(Html.fromHtml(String.format("%ds", remainSeconds)));
            }
            if (remainSeconds < 0) {
                ViewUtils2.hide(view);
            }
        }
    }


}
