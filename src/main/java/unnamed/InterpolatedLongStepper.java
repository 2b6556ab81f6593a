/*
 * Wraps a long iterator so the first element passes through unchanged and each later one becomes
 * interpolator.interpolate(previous output, source value). This works because the base class
 * fetches the first element before it sets isInit.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;

public class InterpolatedLongStepper extends PrimitiveExtIterator.OfLong {
    private final PrimitiveIterator.OfLong source;
    private final Interpolator2 interpolator;

    public InterpolatedLongStepper(PrimitiveIterator.OfLong iterator, Interpolator2 interpolator2) {
        this.source = iterator;
        this.interpolator = interpolator2;
    }


    @Override
    public void nextIteration() {
        hasNext = source.hasNext();
        if (hasNext) {
            long value = source.nextLong();

            if (isInit) {
                value = interpolator.interpolate(next, value);
            }
            next = value;
        }
    }
}
