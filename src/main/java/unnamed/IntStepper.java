package unnamed;

/** Maps an {@code int} value to the next {@code int} value. */
public interface IntStepper {
    int step(int value);
}
