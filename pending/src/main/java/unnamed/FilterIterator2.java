package unnamed;

public class FilterIterator2 extends BaseTask.AbstractLongCursor {
    private final Iterators.LongIterator source;
    private final LongCondition filter;

    public FilterIterator2(Iterators.LongIterator source, LongCondition filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // 遇到第一个不满足条件的元素即结束
        matched = source.hasNext() && filter.test(next = source.next());
    }
}
