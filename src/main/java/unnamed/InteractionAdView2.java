/*
 * Fills in an ad's views from the container field the superclass constructor sets, and keeps a
 * light view spinning and a button pulsing. The constructor looks up the button and light once and
 * starts both animations straight away, so they run from construction on. Each getter returns one
 * view found in that container, the stored button, or null. setNativeDate lets the superclass take
 * the ad data first and then rewrites the button text. bindBanner wraps the countdown text view in
 * the nested listener, which turns a seconds count into that view's label.
 */
package unnamed;

import android.content.Context;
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

public class InteractionAdView2 extends BaseAdView {

    /**
     * Looked up once in the constructor; it is returned as both the action view and the root view,
     * and it receives the ad's call-to-action text.
     */
    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        // this.container is the inherited field, used right after super returns, so it must
        // already hold the views being looked up.
        bottomButton = this.container.findViewById(R.id.bottom_btn);
        View light = this.container.findViewById(R.id.fo_light);
        // Spins the light a full turn about its own centre (pivots at half its width and height)
        // every 6000 ms, forever; the linear interpolator keeps the speed even, at 60 degrees per
        // second.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(6000L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        light.startAnimation(rotateAnimation);

        // Pulses the button between 90% and 105% of its size about its centre; with REVERSE each
        // 200 ms pass is followed by the way back, so one grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the button, so start() follows to begin the
        // run, unlike startAnimation used for the light.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();

    }

    /**
     * Always returns null, so no title view is offered.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Returns the view with id sub_title from the container.
     */
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView subTitleView = container.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleView;
    }

    /**
     * Returns the countdown text view; bindBanner feeds a fresh call of this same lookup into the
     * countdown listener.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = container.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    /**
     * Returns the view with id ad_tag, not the one with id icon, which getLogoView returns.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView button = bottomButton;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    /**
     * Always returns null.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = null;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    /**
     * The local variable shadows the inherited container field, so the lookup has to name
     * this.container explicitly.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = this.container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Builds a new countdown listener around a fresh getTextView lookup on each call and hands it
     * to setCountdownUpdater; the listener's own null check skips updates when it has no view.
     */
    @Override
    public void bindBanner() {
        long startTime = System.currentTimeMillis();
        setCountdownUpdater(new CountdownListener(getTextView()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView buttonView = bottomButton;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    /**
     * Returns the view with id close_btn.
     */
    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        View closeButton = container.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Returns the fixed type value 1 for this view.
     */
    @Override
    public int getViewType() {
        long startTime = System.currentTimeMillis();
        int result = 1;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the view with id icon.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = container.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_9;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The superclass takes the ad data first; only then is the button text rewritten from the call
     * to action.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adData);
        String adChoiceText = adData.getAdCallToAction();
        // A null button, a null text, or a text of two characters or fewer leaves the button's
        // current text as it is.
        if (bottomButton != null && adChoiceText != null && adChoiceText.length() > 2) {
            // getAdCallToAction is read a second time here and its matches are replaced before
            // display.
            adChoiceText = adData.getAdCallToAction().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing line break: for Open plus a newline the length is 5 and the last
            // newline sits at index 4 = 5 - 1, so the text becomes Open; two trailing newlines
            // lose only the last.
            if (adChoiceText.lastIndexOf("\n") == adChoiceText.length() - 1) {
                adChoiceText = adChoiceText.substring(0, adChoiceText.length() - 1);
            }
            bottomButton.setText(adChoiceText);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252762687L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns a remaining-seconds count into the countdown text view's label; the view is held by
     * the WeakViewHolder superclass and fetched again on each update.
     */
    public static class CountdownListener extends WeakViewHolder {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long startTime = System.currentTimeMillis();
            TextView view = (TextView) getView();
            // getView can yield null, and then the update is skipped.
            if (view != null) {
                // Positive counts show as seconds with an s suffix, so 5 becomes 5s; zero or
                // negative counts show a fixed decoded label instead.
                if (second > 0) {
                    view.setText(String.format("%ds", second));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1706252762687L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
