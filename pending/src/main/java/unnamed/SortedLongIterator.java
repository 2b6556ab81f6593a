package unnamed;

import java.util.Arrays;

public class SortedLongIterator extends PrimitiveIterators.AbstractLongCursor {
    private final LongSequences.LongIterator source;
    private int index;
    private long[] sortedValues;

    public SortedLongIterator(LongSequences.LongIterator source){
        this.source = source;
        this.index = 0;
    }

    @Override
    public void moveNext(){
        if (!this.initialized){
            this.sortedValues = ListUtils.toLongArray(this.source);
            Arrays.sort(this.sortedValues);
        }

        this.hasNext = (this.index < this.sortedValues.length);

        if (this.hasNext){
            this.current = this.sortedValues[this.index];
            ++this.index;
        }
    }
}
