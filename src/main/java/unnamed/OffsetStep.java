package unnamed;

/** Maps a {@code long} value to the next {@code long} value. */
public interface OffsetStep {
    long apply(long value);
}
