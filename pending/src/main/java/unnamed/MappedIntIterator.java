package unnamed;

public class MappedIntIterator extends IteratorBase.AbstractIteratorBase {
    private final IteratorBase.LongIterator source;
    private final IntMapper mapper;

    public MappedIntIterator(final IteratorBase.LongIterator source, final IntMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        return mapper.map(source.nextInt());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
