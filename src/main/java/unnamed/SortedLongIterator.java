/*
 * Iterates a primitive long source in ascending order by copying it into an array once and sorting
 * it.
 */
package unnamed;

import com.annimon.stream.internal.Operators;
import com.annimon.stream.iterator.PrimitiveExtIterator;
import com.annimon.stream.iterator.PrimitiveIterator;
import java.util.Arrays;

public class SortedLongIterator extends PrimitiveExtIterator.OfLong {
    private final PrimitiveIterator.OfLong source;
    private int index;
    private long[] sortedValues;

    public SortedLongIterator(PrimitiveIterator.OfLong source){
        this.source = source;
        this.index = 0;
    }

    @Override
    public void nextIteration(){
        // Only while isInit is false is the source drained and sorted; later calls just advance
        // index, so source 3,1,2 yields 1,2,3.
        if (!this.isInit){
            this.sortedValues = Operators.toLongArray(this.source);
            Arrays.sort(this.sortedValues);
        }

        this.hasNext = (this.index < this.sortedValues.length);

        if (this.hasNext){
            this.next = this.sortedValues[this.index];
            ++this.index;
        }
    }
}
