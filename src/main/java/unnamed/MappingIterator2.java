/*
 * Adapts an object iterator into an int iterator. hasNext defers to the source, and nextInt pulls
 * the next element and passes it through the IntMapper.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Iterator;

public class MappingIterator2<T> extends PrimitiveIterator.OfInt {
    private final Iterator<? extends T> source;
    private final IntMapper<? super T> mapper;

    public MappingIterator2(Iterator<? extends T> source, IntMapper<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        // On an exhausted source, the exception from source.next propagates unchanged.
        return this.mapper.apply(this.source.next());
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
