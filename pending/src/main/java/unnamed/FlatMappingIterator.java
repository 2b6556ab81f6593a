package unnamed;

import java.util.NoSuchElementException;

public class FlatMappingIterator extends IteratorBase.AbstractIteratorBase
{
	private final IteratorBase.AbstractIteratorBase source;
	private final SafeIntFunction<? extends Sequence> mapper;

	private Sequence currentInner;
	private IteratorBase.AbstractIteratorBase innerIterator;

	public FlatMappingIterator(IteratorBase.AbstractIteratorBase source, SafeIntFunction<? extends Sequence> mapper)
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
			Sequence seq = mapper.apply(value);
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
