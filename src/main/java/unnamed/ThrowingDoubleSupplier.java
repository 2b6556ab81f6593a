package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
    /**
     * Returns a double.
     *
     * @return a double
     */
    double getAsDouble() throws E;
}
