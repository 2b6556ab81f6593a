/*
 * Flattens a source iterator into one double sequence, mapping each element to a DoubleStream and
 * draining its iterator before taking the next element.
 */
package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Iterator;

public class FlatMapIterator<T> extends PrimitiveExtIterator.OfDouble {
	private final Iterator<? extends T> sourceIterator;
	private final SafeFunction<? super T, ? extends DoubleStream> mapper;
	private PrimitiveIterator.OfDouble currentIterator;

	public FlatMapIterator(Iterator<? extends T> sourceIterator, SafeFunction<? super T, ? extends DoubleStream> flatMapper) {
		this.sourceIterator = sourceIterator;
		this.mapper = flatMapper;
	}


	@Override
	public void nextIteration() {
		// Values left in the current stream come first, without touching the source.
		if (currentIterator != null && currentIterator.hasNext()) {
			next = currentIterator.next();
			hasNext = true;
			return;
		}

		while (sourceIterator.hasNext()) {
			if (currentIterator == null || !currentIterator.hasNext()) {
				T sourceValue = sourceIterator.next();
				DoubleStream source = mapper.apply(sourceValue);
				// A null stream is skipped; the old, exhausted iterator stays, and the loop moves
				// on, as it does for empty streams.
				if (source != null) {
					currentIterator = source.iterator();
				}
			}

			if (currentIterator != null && currentIterator.hasNext()) {
				next = currentIterator.next();
				hasNext = true;
				return;
			}
		}

		// Source and current stream are both exhausted.
		hasNext = false;
	}
}
