/*
 * Orders AdItem objects by their score field, delegating the comparison to compareValues from
 * BaseComparator. The raw compare casts both arguments, so passing any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class LoaderComparator extends unnamed.BaseComparator implements Comparator
{
	/**
	 * 按 score 比较两个条目，同一对象返回 0。
	 */
	public int compareItems(AdItem first, AdItem second)
	{
		long startTime = System.currentTimeMillis();
		double firstScore = first.score;
		double secondScore = second.score;
		// The same reference returns 0 without comparing. Both scores were already read above, so
		// a null argument throws NullPointerException even when both are null.
		if (first == second)
		{
			{
				long elapsed = System.currentTimeMillis() - startTime; 
				if (elapsed > 1706252762246L) { 
					System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			return 0;
		}
		int result = compareValues(firstScore, secondScore);
		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252762246L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return result;
	}

	@Override
	public int compare(Object lhs, Object rhs)
	{
		long startTime = System.currentTimeMillis();
		int iReturn = compareItems((AdItem) lhs, (AdItem) rhs);
		{
			long elapsed = System.currentTimeMillis() - startTime; 
			if (elapsed > 1706252762246L) { 
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return iReturn;
	}
}
