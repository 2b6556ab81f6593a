/*
 * Builds reusable view animations. One group returns AnimationSets for sliding, bouncing and
 * zooming, which the caller must start on a view. Another group starts property animators at once,
 * on a TextView or on a view's layout height. The last method returns a Bundle of scene-transition
 * options for starting an activity with at most one shared element. Interpolators used by the
 * property animators are held in static fields, so every call shares one instance.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationFactory {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator;

    static {
        // Tension 4.0 gives a stronger overshoot past the end value than the default. Both
        // overshoot animators in playTextAnimation share this one instance.
        overshootInterpolator = new OvershootInterpolator(4.0F);
    }

    /**
     * Always throws, so the class is used only through its static methods.
     */
    public AnimationFactory() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet slideDownAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // X stays fixed while Y moves from 0 to 1 times the view's own height. The view slides
        // down by its full height over 250 ms. The set is returned unstarted.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    public static AnimationSet slideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // The mirror of slideDownAnimation: the view starts one own-height below its laid-out
        // position and slides up into place over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(250);
        set.addAnimation(translateAnimation);
        return set;
    }

    public static void shake(View button) {
        // Moves 5 pixels left and back. Repeat count 3 with REVERSE gives four 100 ms passes (out,
        // back, out, back), about 400 ms in all, ending where it began.
        android.view.animation.TranslateAnimation shift = new android.view.animation.TranslateAnimation(0, -5, 0, 0);
        shift.setInterpolator(new android.view.animation.OvershootInterpolator());
        shift.setDuration(100);
        shift.setRepeatCount(3);
        shift.setRepeatMode(Animation.REVERSE);
        button.startAnimation(shift);
    }

    public static void playTextAnimation(TextView tvText, AnimatorListenerAdapter animatorListenerAdapter) {
        AnimatorSet set = new AnimatorSet();
        // First phase: animates a property from 0 to 360 over 250 ms with the shared accelerating
        // interpolator.
        ObjectAnimator accelerateAnimator = ObjectAnimator.ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0F, 360.0F});
        accelerateAnimator.setDuration(250);
        accelerateAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator overshootAnimator = ObjectAnimator.ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        overshootAnimator.setDuration(250);
        overshootAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator overshootEndAnimator = ObjectAnimator.ofFloat(tvText, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2F, 1.0F});
        overshootEndAnimator.setDuration(250);
        overshootEndAnimator.setInterpolator(overshootInterpolator);
        // The listener goes only on this animator, so its callbacks track the second phase. For
        // example, onAnimationEnd fires at about 500 ms, once the whole sequence is done.
        overshootEndAnimator.addListener(animatorListenerAdapter);
        // The two 0.2 to 1.0 animators run together, and only after the 0 to 360 animator
        // finishes, so the sequence lasts 500 ms.
        set.play(overshootAnimator).with(overshootEndAnimator).after(accelerateAnimator);
        set.start();
    }

    public static AnimationSet bounceInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation animA = new AlphaAnimation(0f, 1);
        // Scaling pivots on the view's center (0.5, 0.5 relative to itself), so the view grows
        // from 80% to full size in place while alpha fades in over 100 ms.
        ScaleAnimation animB = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animA.setDuration(100);
        animB.setDuration(150);
        set.addAnimation(animA);
        set.addAnimation(animB);
        // The bounce interpolator is set on the set itself rather than on either child animation.
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    public static AnimationSet bounceOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Reverses bounceInAnimation: fades from opaque to clear and shrinks to 80% around the
        // center. An overshoot interpolator is set on the set.
        AlphaAnimation animA = new AlphaAnimation(1, 0f);
        ScaleAnimation animB = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animA.setDuration(100);
        animB.setDuration(150);
        set.addAnimation(animA);
        set.addAnimation(animB);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    /**
     * Reads the current height as the start value. Each animator tick maps 1..100 to a fraction,
     * and IntEvaluator blends the start and target heights. For example, from 200 to 600 at tick
     * 25 the fraction is 0.25, giving 200 + 0.25 × 400 = 300. The first tick is 0.01, not 0.
     */
    public static void animateHeight(final View view, final int toHeight, long duration, Animator.AnimatorListener animatorListener) {
        final int startHeight = view.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = ((Integer) animation.getAnimatedValue()).intValue() / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, toHeight);
                // Changing layout params alone does not resize the view; requestLayout makes the
                // new height take effect on the next layout pass.
                view.requestLayout();
            }
        });
        // The listener is optional; null is simply not registered.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
    }

    public static Bundle makeSceneTransitionOptions(Activity activity, View sharedElement, String transitionName) {
        List<Pair<View, String>> viewList = new ArrayList<>();
        // A null shared element leaves the pairs array empty, so the options carry a transition
        // with no shared elements.
        if (sharedElement != null) {
            viewList.add(Pair.create(sharedElement, transitionName));
        }
        Pair<View, String>[] pairs = viewList.toArray(new Pair[viewList.size()]);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        return optionsCompat.toBundle();
    }

    public static AnimationSet zoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation animA = new AlphaAnimation(0f, 1);
        ScaleAnimation animB = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The only child added to the set is this 3-second bounce scale from half to full size
        // around the center. fillAfter keeps the final size applied after it ends.
        animB.setDuration(3000);
        animB.setFillAfter(true);
        animB.setFillBefore(false);
        animB.setInterpolator(new BounceInterpolator());
        set.addAnimation(animB);
        return set;
    }
}
