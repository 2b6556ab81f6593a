/*
 * Pairs an int index with a value of any type in a mutable holder. Both fields are public, so the
 * getters and setters do the same as reading or writing the fields directly.
 */
package unnamed;

public class ValueHolder<T> {
    public int index;
    public T value;

    /**
     * Leaves index at 0 and value null.
     */
    public ValueHolder() {
    }

    /**
     * Delegates to the two-argument constructor with a null value.
     */
    public ValueHolder(int index) {
        this(index, null);
    }

    public ValueHolder(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public void setValue(T value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252763097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int index = this.index;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252763097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T value = this.value;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252763097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setIndex(int index) {
        long startTime = System.currentTimeMillis();
        this.index = index;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1706252763097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
