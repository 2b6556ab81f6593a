package unnamed;

/** 由一个 {@code long} 值创建数据源。 */
public interface SourceFactory<R> {
    R create(long value);
}
