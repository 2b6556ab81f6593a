package unnamed;

public class DoubleIteratorWithCallback extends DoubleIteratorBase {

    private final DoubleIteratorBase source;
    private final DoubleConsumer consumer;

    public DoubleIteratorWithCallback(DoubleIteratorBase source, DoubleConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public double nextDouble() {
        double result = source.nextDouble();
        consumer.accept(result);
        return result;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
