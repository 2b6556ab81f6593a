/*
 * Shrinks a splash ad view from its current place into a small box near a bottom corner of a
 * container and leaves it there. A lazily created shared instance holds the target size, the
 * fallback container size, the margins, the side and the duration. Callers should set targetWidth
 * and targetHeight before calling animateIntoContainer. That method moves the view into the
 * container and animates its scale and position. When the animation ends, it moves the view into a
 * fixed-size wrapper frame at the final spot, and it reports start and end through
 * AnimationListener.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdAnimator {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    public static volatile SplashAdAnimator INSTANCE;

    public SoftReference<CSJSplashAd> adRef = null;
    public View sourceView;
    public int[] sourceLocation = new int[2];
    /**
     * These are used instead of the container's own size when that reads 0, for example before the
     * container is laid out.
     */
    public int containerWidth;
    public int containerHeight;
    /**
     * Final size of the shrunken view and of the wrapper frame; both default to 0.
     */
    public int targetWidth;
    public int targetHeight;
    public int marginStart;
    public int marginBottom;
    public boolean animating = false;
    /**
     * A value of 0 docks the box at the left margin; any other value docks it at the right.
     */
    public int animationType;
    public int duration;

    public interface AnimationListener {
        void onAnimationStart2(int duration);
        void onAnimationEnd2();
    }

    public static SplashAdAnimator getInstance() {
        long time = System.currentTimeMillis();
        if (INSTANCE == null) {
            synchronized (SplashAdAnimator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SplashAdAnimator();
                }
            }
        }
        SplashAdAnimator instance = INSTANCE;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252763012L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public SplashAdAnimator() {
        final Application app = AppCore.getApplication();
        // Margins are stored in pixels: at density 3, 16 dp becomes 48 px and 100 dp becomes 300
        // px.
        this.marginStart = ViewUtils.dpToPx(app, 16.0F);
        this.marginBottom = ViewUtils.dpToPx(app, 100.0F);
        this.animationType = 1;
        this.duration = 300;
    }

    public void reset() {
        long time = System.currentTimeMillis();
        // Only the ad reference and the source view are cleared; sizes, margins, type and duration
        // carry over to the next ad.
        adRef = null;
        sourceView = null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252763012L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup animateIntoContainer(final View linkView, final ViewGroup container, final AnimationListener animationListener) {
        long time = System.currentTimeMillis();
        // Both views are required; if either is null the method returns null and nothing is
        // animated.
        if (linkView == null || container == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1706252763012L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        int[] sourceViewLocation = new int[2];
        // The screen position is read before the view is detached, while it is still in its old
        // parent; onAnimationEnd adds this offset into the wrapper's translation.
        linkView.getLocationOnScreen(sourceViewLocation);
        final Context context = container.getContext();

        final int width = linkView.getWidth();
        final int height = linkView.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        if (containerWidth == 0) {
            containerWidth = this.containerWidth;
        }

        if (containerHeight == 0) {
            containerHeight = this.containerHeight;
        }

        // Each scale factor maps the current size to the target, so a view 1080 px wide with a
        // target of 270 px gets a scale of 0.25.
        float scaleX = (float) this.targetWidth / (float) width;
        float scaleY = (float) this.targetHeight / (float) height;
        // Right docking example: with a container 1080 wide, margin 48 and target 270, the left
        // edge ends at 762.
        float inX = (float) containerWidth - (float) this.marginStart - (float) this.targetWidth;
        if (this.animationType == 0) {
            inX = (float) this.marginStart;
        }

        // Bottom docking example: with a container 1920 high, bottom margin 300 and target 480,
        // the top edge ends at 1140.
        float inY = (float) containerHeight - (float) this.marginBottom - (float) this.targetHeight;
        ViewUtils.detachFromParent(linkView);
        // The view keeps its own size in the container so that the scale factors above apply to
        // it.
        container.addView(linkView, new FrameLayout.LayoutParams(width, height));
        final FrameLayout wrapper = new FrameLayout(context);
        final float toX = inX;
        final float toY = inY;
        // The pivot sits at the top-left corner, so x and y place the corner of the scaled view
        // and the box ends exactly at inX, inY.
        linkView.setPivotX(0.0F);
        linkView.setPivotY(0.0F);
        // With tension 0, the overshoot interpolator eases out without passing the target.
        linkView.animate().scaleX(scaleX).scaleY(scaleY).x(inX).y(inY).setInterpolator(new OvershootInterpolator(0.0F)).setDuration((long) this.duration).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                long time = System.currentTimeMillis();
                if (animationListener != null) {
                    animationListener.onAnimationStart2(duration);
                }
                long cost = System.currentTimeMillis() - time;
                if (cost > 1706252762973L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAnimationEnd(Animator animator) {
                long time = System.currentTimeMillis();
                // Move the view into a fixed-size wrapper placed where the animation ended
                ViewUtils.detachFromParent(linkView);
                // Scale and position are reset because from here on the wrapper, not the view,
                // carries the target size and location.
                linkView.setScaleX(1.0F);
                linkView.setScaleY(1.0F);
                linkView.setX(0.0F);
                linkView.setY(0.0F);
                int[] targetViewLocation = new int[2];
                container.getLocationOnScreen(targetViewLocation);
                // The wrapper's translation is the animated end point plus the offset between the
                // source's and the container's screen positions. With both at screen x 0 and toX
                // of 762, the wrapper sits at 762.
                float finalX =  (toX - (float)targetViewLocation[0] + (float)sourceViewLocation[0]);
                float finalY =  toY - (float)targetViewLocation[1] + (float)sourceViewLocation[1];
                // -1 is MATCH_PARENT, so the view fills the targetWidth by targetHeight wrapper.
                wrapper.addView(linkView, -1, -1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                container.addView(wrapper, layoutParams);
                wrapper.setTranslationX(finalX);
                wrapper.setTranslationY(finalY);
                if (animationListener != null) {
                    animationListener.onAnimationEnd2();
                }

                long cost = System.currentTimeMillis() - time;
                if (cost > 1706252762973L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAnimationCancel(Animator animator) {
                long time = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - time;
                if (cost > 1706252762973L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAnimationRepeat(Animator animator) {
                long time = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - time;
                if (cost > 1706252762973L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - time;
        if (cost > 1706252763012L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The wrapper is returned at once, but it stays empty and outside the container until the
        // animation ends.
        return wrapper;

    }
}
