/*
 * Groups string constants, each produced by StringDecoder.decode when its interface initializes:
 * two at the top level, one in Keys and twenty-seven in NestedKeys. Because the values come from
 * method calls rather than compile-time constants, reading any of them triggers initialization of
 * the interface that declares it. Each interface initializes separately from the one enclosing it,
 * so reading a nested value does not decode the top-level pair. If decode throws during
 * initialization, the JVM raises ExceptionInInitializerError, and later accesses to that interface
 * fail with NoClassDefFoundError.
 */
package unnamed;

public interface StringConstants4 {
    String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reading Keys.VALUE runs only this one decode call.
     */
    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * All twenty-seven values are decoded together, in declaration order, the first time any one
     * of them is read.
     */
    interface NestedKeys {
        String VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
