/*
 * Holds one nullable string with value-based equality. equals checks the reference, then the type,
 * then canEqual on the other object, then compares the values null-safely. hashCode is derived
 * from the same value, so equal instances hash alike. toString places the value between two
 * decoded strings.
 */
package unnamed;

public class AuthResult {
    public void setValue(String value) {
        long startRun = System.currentTimeMillis();
        this.value = value;
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * May be null; two instances that both hold null compare equal.
     */
    private String value;

    public String getValue() {
        long startRun = System.currentTimeMillis();
        String value = this.value;
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        long startRun = System.currentTimeMillis();
        // The same reference returns true before any type or value check.
        if (o == this) {
            long endRun = System.currentTimeMillis();
            long times = endRun - startRun;
            if (times > 1706252763094L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        }
        // Rejects null and any non-AuthResult, since instanceof is false for null.
        if (!(o instanceof AuthResult)) {
            long endRun = System.currentTimeMillis();
            long times = endRun - startRun;
            if (times > 1706252763094L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        AuthResult other = (AuthResult) o;
        // canEqual is asked of the other object, so a subclass that overrides canEqual to reject
        // plain AuthResult instances keeps equals symmetric in both directions.
        if (!other.canEqual((Object) this)) {
            long endRun = System.currentTimeMillis();
            long times = endRun - startRun;
            if (times > 1706252763094L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        // Both values are read through getValue rather than the field, so a subclass that
        // overrides the getter takes part in the comparison.
        Object this$value = this.getValue();
        Object other$value = other.getValue();
        // Both null counts as equal and exactly one null as unequal; otherwise String.equals
        // decides.
        if (this$value == null ? other$value != null : !this$value.equals(other$value)) {
            long endRun = System.currentTimeMillis();
            long times = endRun - startRun;
            if (times > 1706252763094L) {
                System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return true;
    }

    @Override
    public int hashCode() {
        long startRun = System.currentTimeMillis();
        int result = 1;
        Object $value = this.getValue();
        // With seed 1 and multiplier 59, a non-null value gives 59 + value.hashCode(). A null
        // value contributes 43 instead, so every null-valued instance hashes to 102.
        result = result * 59 + ($value == null ? 43 : $value.hashCode());
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    /**
     * True for AuthResult and any subclass; false for null, since instanceof fails on null.
     */
    public boolean canEqual(Object other) {
        long startRun = System.currentTimeMillis();
        boolean b = other instanceof AuthResult;
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return b;
    }

    @Override
    public String toString() {
        long startRun = System.currentTimeMillis();
        // Built from the getter, so string concatenation renders a null value as the text null
        // rather than throwing.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endRun = System.currentTimeMillis();
        long times = endRun - startRun;
        if (times > 1706252763094L) {
            System.out.println(times + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return s;
    }
}
