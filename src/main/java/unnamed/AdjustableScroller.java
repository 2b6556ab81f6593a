/*
 * A Scroller whose scroll time is set by a stored duration instead of by the caller. Both
 * startScroll overloads hand the stored value to the base class, so the duration argument of the
 * five-argument form is ignored. A setDuration call affects only scrolls started after it.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class AdjustableScroller extends Scroller {
    
    /**
     * In milliseconds, as Scroller durations are; stays 1500 until setDuration is called.
     */
    private int duration = 1500;

    public AdjustableScroller(Context context) {
        super(context);
    }

    public AdjustableScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int newDuration) {
        duration = newDuration;
    }

    public int getScrollDuration() {
        return duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
