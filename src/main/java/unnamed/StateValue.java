/*
 * Holds an Integer state through ValueHolder, with two named type constants.
 */
package unnamed;

public class StateValue extends ValueHolder<Integer> {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public StateValue(int value) {
        super(value);
    }
}
