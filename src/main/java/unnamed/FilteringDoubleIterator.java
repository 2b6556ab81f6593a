/*
 * Lazily filters a primitive double iterator: hasNext pulls source values until one passes the
 * predicate and caches it, and nextDouble hands out the cached value.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class FilteringDoubleIterator extends PrimitiveIterator.OfDouble {
	
	private final PrimitiveIterator.OfDouble source;
	private final DoublePredicate predicate;
	private double nextValue;
	private boolean nextReady;
	/**
	 * True while a lookahead result, either a value or exhaustion, is cached and unconsumed, so
	 * repeated hasNext calls skip nothing.
	 */
	private boolean peeked;
	
	/** Constructs a filtering iterator wrapping the given source. */
	public FilteringDoubleIterator(PrimitiveIterator.OfDouble source, DoublePredicate predicate) {
		this.source = source;
		this.predicate = predicate;
	}
	
	private void advance() {
		while (source.hasNext()) {
			nextValue = source.nextDouble();
			if (predicate.test(nextValue)) {
				nextReady = true;
				return;
			}
		}
		nextReady = false;
	}
	
	@Override
	public double nextDouble() {
		if (!peeked) {
			nextReady = hasNext();
		}
		if (!nextReady) {
			throw new NoSuchElementException();
		}
		// Clearing it makes the next hasNext fetch a fresh value.
		peeked = false;
		return nextValue;
	}
	
	@Override
	public boolean hasNext() {
		if (!peeked) {
			advance();
			peeked = true;
		}
		return nextReady;
	}
}
