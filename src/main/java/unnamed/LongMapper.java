package unnamed;

/**
 * Maps a {@code long} value together with an {@code int} index to a new {@code long} value.
 */
public interface LongMapper {

  class Factory {

    private Factory() {}

    /**
     * Creates a {@link LongMapper} that ignores the index and applies the given {@link OffsetStep}.
     *
     * @param source the operator applied to each value
     */
    public static LongMapper fromSource(OffsetStep source) {
      ObjectUtils.requireNonNull(source);
      return new LongMapper() {
        @Override
        public long apply(int key, long value) {
          return source.apply(value);
        }
      };
    }
  }


  long apply(int key, long value);


}
