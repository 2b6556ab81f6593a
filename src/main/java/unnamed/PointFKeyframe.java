/*
 * Interpolates between two PointF keyframe values for animation by linear interpolation on x and y
 * separately.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.utils.MiscUtils;

public class PointFKeyframe extends AnimatedValue<PointF> {

    /**
     * This is a reused output object: each interpolate call overwrites and returns the same
     * PointF, so callers must copy any value they need to keep.
     */
    private final PointF result = new PointF();

    public PointFKeyframe(PointF current, PointF update) {
        super(current, update);
    }

    public PointFKeyframe(PointF current, PointF update, Interpolator interpolator) {
        super(current, update, interpolator);
    }

    @Override
    public PointF interpolate(PointF current, PointF update, float alpha) {
        // For example, a current x of 0, an update x of 10 and an alpha of 0.25 give an x of 2.5.
        final float x = MiscUtils.lerp(current.x, update.x, alpha);
        final float y = MiscUtils.lerp(current.y, update.y, alpha);
        result.set(x, y);
        return result;
    }
}
