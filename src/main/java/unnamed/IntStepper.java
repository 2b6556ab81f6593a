package unnamed;

/** 由一个 {@code int} 值得出下一个 {@code int} 值。 */
public interface IntStepper {
    int step(int value);
}
