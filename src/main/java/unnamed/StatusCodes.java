/*
 * Holds an id and an optional value through IdValueHolder, and defines state constants numbered 1
 * to 7.
 */
package unnamed;

public class StatusCodes extends IdValueHolder {
    public static final int STATE_1 = 1;
    public static final int STATE_5 = 5;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_7 = 7;
    public static final int STATE_6 = 6;

    public StatusCodes() {

    }

    public StatusCodes(int id) {
        super(id);
    }

    public StatusCodes(int id, Object value) {
        super(id, value);
    }
    /**
     * It is declared after the constructors, but as a compile-time constant it behaves like the
     * others.
     */
    public static final int STATE_2 = 2;
}
