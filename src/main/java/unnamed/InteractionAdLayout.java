/*
 * Interstitial-style ad view built on BaseAdView. Each getter looks up its child view by id in
 * container, a base-class field that is read right after super(...). The constructor starts an
 * endless pulsing scale animation on the bottom call-to-action button. setNativeDate lets the base
 * bind the ad data and then copies the ad's call-to-action text onto that button. Every method
 * wraps its work in a timing check that prints the elapsed time only above a fixed threshold, and
 * the returned values do not depend on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdLayout extends BaseAdView {

    /**
     * Kept so that setNativeDate can update its text; it is also what getRootView returns.
     */
    private final TextView bottomButton;

    public InteractionAdLayout(@NonNull Context context, ViewGroup parent) {
        super(context, parent);

        bottomButton = container.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% about the button's centre. At 200 ms per pass with reverse
        // repeat, one full grow-and-shrink cycle takes 400 ms and runs forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        scaleAnimation.setInterpolator(interpolator);
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view; start() on the next line begins
        // it.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result  = container.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        // The elapsed time is compared with a fixed threshold. The print branch and its decoded
        // suffix never affect the view returned.
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result  = container.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView result  = container.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result  = container.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The root view reported to callers is the call-to-action button, not container.
        return bottomButton;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no image view, so callers always get null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result  = container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView result  = container.findViewById(com.yao.guang.R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getBodyView() {
        long startTime = System.currentTimeMillis();
        // The body view is looked up under the close button id.
        View result  = container.findViewById(com.yao.guang.R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getViewType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style always reports view type 1.
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView result  = container.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource whose ids the getters above look up.
        int result  = com.yao.guang.R.layout.yg_sdk_interction_style_10;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> data) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(data);
        // Null data is still passed to super, but it leaves the button text unchanged.
        if (data != null) {
            bottomButton.setText(data.getAdCallToAction());
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if(timeDiff > 1706252762684L){
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
}
