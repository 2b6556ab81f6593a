/*
 * Builds a native interstitial-style ad view from a fixed layout and starts two endless animations
 * in its constructor: a slow spin on a light background and a pulse on the call-to-action button.
 * The getter overrides assign layout children to the roles the base class asks for. The
 * description, countdown text, icon tag, banner container and close button each get a role, and
 * the button fills both the root and action roles. The title and image roles return null.
 * bindBanner attaches a CountdownUpdater to the countdown text view, and setNativeDate copies the
 * ad's call-to-action text onto the button after trimming it.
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

public class InteractionAdView3 extends BaseAdView {

    /**
     * Found once in the constructor and stays null when the layout has no ad_btn view; getRootView
     * and getActionView both return it as is, and setNativeDate skips setting text while it is
     * null.
     */
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup group) {
        super(context, group);

        {
            // Each animation is started only if its view is found, so a layout without light_bg or
            // ad_btn still builds.
            View lightBg = container.findViewById(R.id.light_bg);
            if (lightBg != null) {
                // Pivots at the view's own centre (0.5 of its width and height) and turns 360
                // degrees every 3000 ms at constant speed, repeating forever.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(3000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                lightBg.startAnimation(rotateAnimation);
            }
        }
        {
            adButton = container.findViewById(R.id.ad_btn);
            if (adButton != null) {
                // Scales both axes from 70% to 105% around the centre; with REVERSE and INFINITE
                // repeat, each 200 ms pass runs out and then back, so the button pulses
                // continuously.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f,
                        0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                scaleAnimation.setDuration(200);
                // setAnimation attaches the animation to the button and start() marks it to begin
                // now, so it runs from the button's next draw.
                adButton.setAnimation(scaleAnimation);
                scaleAnimation.start();
            }
        }
    }

    /**
     * This layout has no title view; callers get null for this role.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsed-time check; the threshold is practically never reached
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looks the view up again on every call instead of caching it.
     */
    @Override public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView;
        textView = container.findViewById(R.id.ad_des);
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Supplies the countdown text view, which bindBanner also hands to the CountdownUpdater.
     */
    @Override public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView;
        textView = container.findViewById(R.id.countdown_tv);
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The icon role is filled by the native_interction_ad_tag view rather than a separate icon
     * image.
     */
    @Override public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView;
        imageView = container.findViewById(R.id.native_interction_ad_tag);
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The root role is filled by the call-to-action button, the same object getActionView returns.
     */
    @NonNull @Override public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    /**
     * This layout has no main image view; callers get null.
     */
    @Override public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup banner_container = container.findViewById(R.id.banner_container);
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return banner_container;
    }

    /**
     * Creates the updater around whatever getTextView finds at this moment, so the countdown view
     * must already be in the container when this runs.
     */
    @Override public void bindBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        setCountdownUpdater(new CountdownUpdater(getTextView()));
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adButton;
    }

    /**
     * The body role is filled by the close button view.
     */
    @Override public View getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        View close_btn = container.findViewById(R.id.close_btn);
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close_btn;
    }

    /**
     * Fixed view type 1 for this style.
     */
    @Override public int getViewType() {
        long currentTimeMillis = System.currentTimeMillis();
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Selects the layout that every findViewById lookup above searches.
     */
    @Override public int getLayoutResId() {
        long currentTimeMillis = System.currentTimeMillis();
        int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_5;
    }

    /**
     * Calls super first so the base class stores the ad before the button text is changed.
     */
    @Override public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeAdBase);
        String ctaButton = nativeAdBase.getAdCallToAction();
        // Text of two characters or fewer leaves the button's existing text in place; for example,
        // a two-character call-to-action is ignored.
        if (adButton != null && ctaButton != null && ctaButton.length() > 2) {
            // Re-reads the call-to-action and runs a regex replacement over it before display.
            ctaButton = nativeAdBase.getAdCallToAction().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes one trailing newline only; for "Go\n" (length 3), lastIndexOf returns 2,
            // which equals length-1, giving "Go".
            if (ctaButton.lastIndexOf("\n") == ctaButton.length() - 1) {
                ctaButton = ctaButton.substring(0, ctaButton.length() - 1);
            }
            adButton.setText(ctaButton);
        }
        long infoComparison = System.currentTimeMillis() - currentTimeMillis;
        if (infoComparison > 1706252762686L) {
            System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the countdown TextView through WeakViewHolder, whose getView may return null, so
     * updateCountdown checks for that before writing.
     */
    public static class CountdownUpdater extends WeakViewHolder {

        public CountdownUpdater(TextView object) {
            super(object);
        }

        /**
         * Shows the remaining seconds with an "s" suffix; for example, 5 becomes "5s". A negative
         * value is still written, so -1 sets "-1s", and the view is then hidden.
         */
        @Override public void updateCountdown(int second) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView tv = this.getView();
            if (tv != null) {
                // The formatted text is parsed as HTML, though plain digits and "s" carry no
                // markup.
                tv.setText(Html.fromHtml(String.format("%ds", second)));
            }
            if (second < 0) {
                ViewUtils2.hide(tv);
            }
            long infoComparison = System.currentTimeMillis() - currentTimeMillis;
            if (infoComparison > 1706252762686L) {
                System.out.println(infoComparison + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
