package unnamed;

public class IteratorTask extends BaseTask.Step {
    private final IteratorBase.AbstractIteratorBase iterator;
    private final IntFilter predicate;

    public IteratorTask(IteratorBase.AbstractIteratorBase iterator, IntFilter predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public void step() {
        matched = iterator.hasNext() && predicate.test(current = iterator.next());
    }
}
