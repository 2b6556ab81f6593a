package unnamed;

import java.util.Iterator;

public class FlatMapIterator<T> extends ExtendedIterators.AbstractDoubleIterator {
	private final Iterator<? extends T> sourceIterator;
	private final MappingFunction<? super T, ? extends IterableSource> mapper;
	private BaseIterators.ChildIterator currentIterator;

	public FlatMapIterator(Iterator<? extends T> sourceIterator, MappingFunction<? super T, ? extends IterableSource> flatMapper) {
		this.sourceIterator = sourceIterator;
		this.mapper = flatMapper;
	}


	@Override
	public void advance() {
		if (currentIterator != null && currentIterator.hasNext()) {
			nextValue = currentIterator.next();
			hasNextValue = true;
			return;
		}

		while (sourceIterator.hasNext()) {
			if (currentIterator == null || !currentIterator.hasNext()) {
				T sourceValue = sourceIterator.next();
				IterableSource source = mapper.apply(sourceValue);
				if (source != null) {
					currentIterator = source.iterator();
				}
			}

			if (currentIterator != null && currentIterator.hasNext()) {
				nextValue = currentIterator.next();
				hasNextValue = true;
				return;
			}
		}

		hasNextValue = false;
	}
}
