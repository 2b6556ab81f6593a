package unnamed;

/** Combines two {@code long} values into one (a long binary operator). */
public interface Interpolator2 {
    long interpolate(long left, long right);
}
