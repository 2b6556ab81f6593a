package unnamed;

public class InterpolatedLongStepper extends BaseTask.AbstractLongCursor {
    private final IteratorBase.LongIterator source;
    private final Interpolator2 interpolator;

    public InterpolatedLongStepper(IteratorBase.LongIterator iterator, Interpolator2 interpolator2) {
        this.source = iterator;
        this.interpolator = interpolator2;
    }


    @Override
    public void computeNext() {
        hasNext = source.hasNext();
        if (hasNext) {
            long value = source.nextLong();

            if (initialized) {
                value = interpolator.interpolate(next, value);
            }
            next = value;
        }
    }
}
