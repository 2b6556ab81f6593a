package unnamed;

public interface ThrowingIntConsumer<E extends Throwable> {

	/**
	 * Performs this operation on the given argument.
	 *
	 * @param value - the input argument
	 * @throws E - if the operation fails
	 */
	void accept(int value) throws E;
}
