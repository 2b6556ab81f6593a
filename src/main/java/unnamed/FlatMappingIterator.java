/*
 * Flattens an int source by mapping each value to an IntStream and yielding that stream's values
 * in order. Null results and empty streams are skipped. Each inner stream is closed before the
 * next one is fetched, or when the source runs out. hasNext does all the advancing, so nextInt
 * throws NoSuchElementException if called before any hasNext has found a value.
 */
package unnamed;

import com.annimon.stream.IntStream;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.NoSuchElementException;

public class FlatMappingIterator extends PrimitiveIterator.OfInt
{
	private final PrimitiveIterator.OfInt source;
	private final SafeIntFunction<? extends IntStream> mapper;

	private IntStream currentInner;
	private PrimitiveIterator.OfInt innerIterator;

	public FlatMappingIterator(PrimitiveIterator.OfInt source, SafeIntFunction<? extends IntStream> mapper)
	{
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public int nextInt()
	{
		if (innerIterator == null)
		{
			throw new NoSuchElementException();
		}

		return innerIterator.nextInt();
	}

	@Override
	public boolean hasNext()
	{
		if (innerIterator != null && innerIterator.hasNext())
		{
			return true;
		}
		while (source.hasNext())
		{
			if (currentInner != null)
			{
				currentInner.close();
				currentInner = null;
			}
			int value = source.nextInt();
			IntStream seq = mapper.apply(value);
			if (seq == null)
			{
				continue;
			}
			currentInner = seq;
			if (seq.iterator().hasNext())
			{
				innerIterator = seq.iterator();
				return true;
			}
		}
		if (currentInner != null)
		{
			currentInner.close();
			currentInner = null;
		}
		return false;
	}
}
