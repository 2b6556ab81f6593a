/*
 * Defines a function of an index and a double, with a factory that adapts a one-argument
 * DoubleUnaryOperator by discarding the index.
 */
package unnamed;

import com.annimon.stream.function.DoubleUnaryOperator;

public abstract interface DoubleFunction
{
  public abstract double apply(int index, double value);
  
  public static class Factory
  {
    private Factory() {}

    // Wraps a source into a function that ignores the index.
    public static DoubleFunction of(final DoubleUnaryOperator source)
    {
      // A null source fails here, when wrapping, rather than on the first apply.
      ObjectUtils.requireNonNull(source);
      return new DoubleFunction()
      {
        @Override
        public double apply(int index, double value)
        {
          return source.applyAsDouble(value);
        }
      };
    }
  }
}
