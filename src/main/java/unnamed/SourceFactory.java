package unnamed;

/** Creates a source for a {@code long} value. */
public interface SourceFactory<R> {
    R create(long value);
}
