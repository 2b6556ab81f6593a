package unnamed;

/** 把两个 {@code long} 值合成一个（long 二元运算）。 */
public interface Interpolator2 {
    long interpolate(long left, long right);
}
