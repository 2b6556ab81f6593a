package unnamed;

/**
 * 排序比较器的基类：大的在前。
 */
public abstract class BaseComparator {

    /** a 比 b 大返回负数，小返回正数，相等返回 0 */
    public int compareValues(double a, double b) {
        return Double.compare(b, a);
    }
}
