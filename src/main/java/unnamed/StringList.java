/*
 * Specializes ValueHolder for String values, passing each constructor's arguments to the matching
 * parent constructor.
 */
package unnamed;

public class StringList extends ValueHolder<String> {

    public static final int INITIAL_SIZE = 0;

    public StringList() {
    }

    public StringList(int cacheSize) {
        super(cacheSize);
    }

    public StringList(int capacity, String statusString) {
        super(capacity, statusString);
    }
}
