/*
 * Flattens a sequence of long ids into one long iterator. Each id is turned into a LongStream by
 * the factory, and that stream's values are returned in turn. hasNext does all the advancing and
 * closes each finished stream, so it must be called before every nextLong.
 */
package unnamed;

import com.annimon.stream.LongStream;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

@SuppressWarnings("WeakerAccess")
public class FlatMapIterator3 extends PrimitiveIterator.OfLong {

    private PrimitiveIterator.OfLong currentIterator;
    private final PrimitiveIterator.OfLong sourceIterator;
    private final SourceFactory<? extends LongStream> factory;
    private LongStream currentSource;

    public FlatMapIterator3(PrimitiveIterator.OfLong sourceIterator, SourceFactory<? extends LongStream> factory) {
        this.sourceIterator = sourceIterator;
        this.factory = factory;
    }

    @Override
    public long nextLong() {
        // Without a prior hasNext nothing has been loaded, so a first call here throws.
        if (currentIterator == null) throw new NoSuchElementException();
        return currentIterator.nextLong();
    }

    @Override
    public boolean hasNext() {
        if (currentIterator != null && currentIterator.hasNext()) return true;
        while (sourceIterator.hasNext()) {
            if (currentSource != null) {
                currentSource.close();
                currentSource = null;
            }
            long nextId = sourceIterator.nextLong();
            LongStream newSrc = factory.create(nextId);
            // A null stream is skipped, and an empty one stays open only until the next id closes
            // it. For ids [1, 2], where 1 gives an empty stream and 2 gives [7, 8], the loop
            // passes over 1 and returns true with 7 ready.
            if (newSrc == null) continue;
            currentSource = newSrc;
            if (currentSource.iterator().hasNext()) {
                currentIterator = currentSource.iterator();
                return true;
            }
        }
        // Closes the last stream once the source runs out.
        if (currentSource != null) {
            currentSource.close();
            currentSource = null;
        }
        return false;
    }
}
