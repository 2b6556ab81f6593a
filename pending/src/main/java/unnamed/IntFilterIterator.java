package unnamed;

public class IntFilterIterator extends Step {

    private final AbstractIteratorBase source;
    private final IntFilter predicate;

    public IntFilterIterator(AbstractIteratorBase iterator, IntFilter predicate) {
        this.source = iterator;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!sourceDone) {
            // skip leading values while the predicate holds
            while (hasNextValue = source.hasNext()) {
                int value = nextValue = source.next();
                if (!predicate.test(value)) {
                    return;
                }
            }
        }
        hasNextValue = hasNextValue && source.hasNext();
        if (!hasNextValue) {
            return;
        }
        nextValue = source.next();
    }
}
