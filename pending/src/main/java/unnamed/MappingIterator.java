package unnamed;

public class MappingIterator extends IteratorBase.LongIterator {
    private final IteratorBase.AbstractIteratorBase source;
    private final LongMapper mapper;

    public MappingIterator(IteratorBase.AbstractIteratorBase source, LongMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public long nextMapped() {
        return mapper.apply(source.nextValue());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
