/*
 * Lazily yields the source's elements after skipping the leading run that the index-aware
 * predicate accepts. Once one element is rejected, it and every later element pass through
 * unchecked. Results go into the inherited next and hasNext fields.
 */
package unnamed;

import com.annimon.stream.iterator.IndexedIterator;
import com.annimon.stream.iterator.LsaExtIterator;

/**
 * A buffered {@link IndexedIterator} that drops elements while the predicate accepts them
 * and passes the remaining ones.
 */
public class FilteringIterator3<T> extends LsaExtIterator<T> {

  private final IndexedIterator<? extends T> source;
  private final IndexedPredicate<? super T> predicate;

  public FilteringIterator3(IndexedIterator<? extends T> source,
      IndexedPredicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  /**
   * While isInit is false, the loop reads each index before advancing, so the predicate sees each
   * element's own position. Example: source [1, 2, 5, 1] with x < 3 skips 1 and 2, yields 5, then
   * yields the final 1. If every element is accepted, hasNext ends false and nothing is produced.
   */
  @Override
  public void nextIteration() {
    if (!isInit) {
      while ((hasNext = source.hasNext())) {
        int index = source.getIndex();
        T t = next = source.next();
        if (!predicate.test(index, t)) {
          return;
        }
      }
    }
    // Combining with the old hasNext keeps an exhausted state false even on later calls.
    hasNext = hasNext && source.hasNext();
    if (!hasNext) {
      return;
    }
    next = source.next();
  }
}
