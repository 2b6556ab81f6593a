package unnamed;

/** 由一个 {@code long} 值得出下一个 {@code long} 值。 */
public interface OffsetStep {
    long apply(long value);
}
