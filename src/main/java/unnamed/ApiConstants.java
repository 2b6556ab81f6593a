/*
 * Provides shared constants in two forms: groups of string keys, each built at class
 * initialization by StringDecoder.decode from a pair of byte arrays, and a small set of integer
 * status codes. Interface fields are implicitly public static final, so each key is decoded once
 * and then shared. Each nested interface is initialized on its own, so reading a key decodes only
 * the keys of its own group.
 */
package unnamed;

// 集中放置常量
public interface ApiConstants {

    // -------------------- A 组 --------------------
    interface EncodedKeysA {
        /**
         * Each key is the result of StringDecoder.decode called with two byte arrays, in the same
         * argument order for every entry. Because the value comes from a method call, it is not a
         * compile-time constant, so it cannot be used as a switch case label or an annotation
         * value.
         */
        String KEY_A01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A06 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A10 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A16 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A18 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A19 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A20 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A22 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_A24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_A25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    // -------------------- B 组 --------------------
    interface EncodedKeysB {
        /**
         * Group B is a separate nested interface, so its ten decode calls run only when one of its
         * fields is first read, independent of groups A and C.
         */
        String KEY_B01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_B02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_B05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // -------------------- C 组 --------------------
    interface EncodedKeysC {
        /**
         * Group C is initialized only on first access to one of its three keys; an exception
         * thrown by decode here would surface as an initialization error for EncodedKeysC.
         */
        String KEY_C01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_C02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Unlike the keys, these ints are compile-time constants, so the compiler copies their values
     * into calling classes; changing one requires recompiling every user.
     */
    interface StatusCodes {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
    }
}
