/*
 * Holds string constants in nested interfaces, and every field gets its value from a
 * StringDecoder.decode call that is given two byte arrays. Because each initializer is a method
 * call and not a literal, none of these fields is a compile-time constant. Callers therefore read
 * them at run time instead of having them inlined, so a change to decode reaches callers without
 * recompiling them. The outer interface and each nested interface is initialized as a separate
 * type, the first time one of its own fields is read. Reading a field in one of them does not run
 * the decode calls of any other.
 */
package unnamed;

// Constant strings, each decoded by StringDecoder when the interface is initialized.
public interface EncodedStrings {

    /**
     * Interface fields are implicitly public, static and final, so each decoded result is stored
     * once and shared by every reader. Within one interface the initializers run in textual order,
     * so StringValue01 is decoded before StringValue02. If decode throws here, initialization of
     * EncodedStrings fails with an ExceptionInInitializerError, and later attempts to use the
     * interface raise NoClassDefFoundError.
     */
    String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A class that implements EncodedStrings inherits only these three top-level fields. Fields of
     * the nested interfaces stay reachable only through the nested interface's name.
     */
    String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * NestedStringsOne is a member of EncodedStrings but is initialized on its own. Reading its
     * StringValue01 runs only that field's decode call, without initializing the outer interface
     * or NestedStringsOneInner.
     */
    interface NestedStringsOne {

        /**
         * This field shares the name StringValue01 with the outer field. Inside NestedStringsOne
         * the bare name refers to this declaration, which hides the outer one, so code there must
         * qualify the name to reach the outer value.
         */
        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Code outside this interface reaches these two values as
         * EncodedStrings.NestedStringsOne.NestedStringsOneInner.StringValue01 and StringValue02,
         * or by importing the inner interface.
         */
        interface NestedStringsOneInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsTwo {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Each decode call here receives newly allocated arrays, so anything decode does to its
         * arguments cannot affect another field's input.
         */
        interface NestedStringsTwoInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsThree {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedStringsThreeInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsFour {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * NestedStringsFourInner declares eight fields. A new field needs a name not yet used in
         * this interface, because a duplicate field name in the same interface does not compile.
         */
        interface NestedStringsFourInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue05 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsFive {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedStringsFiveInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsSix {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface NestedStringsSixInner {

            /**
             * NestedStringsSixInner declares 54 fields, StringValue01 through StringValue54.
             * Reading any one of them initializes the whole interface, so that first access pays
             * for all 54 decode calls in order.
             */
            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue05 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue09 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue16 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue17 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue18 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue19 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue20 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue21 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue22 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue23 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue24 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue25 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue26 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue27 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue28 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue29 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue30 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue31 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue32 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue33 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue34 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue35 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue36 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue37 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue38 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue39 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue40 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue41 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue42 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue43 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue44 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue45 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue46 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue47 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue48 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue49 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue50 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue51 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue52 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue53 = StringDecoder.decode(new byte[]{}, new byte[]{});
            /**
             * New fields added after StringValue54 join the same initialization run, which makes
             * the first access to this interface slower.
             */
            String StringValue54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface NestedStringsSeven {

        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * NestedStringsSevenInner holds four fields, decoded together the first time any of them
         * is read.
         */
        interface NestedStringsSevenInner {

            String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String StringValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Unlike the other nested interfaces, NestedStringsEight has no inner interface and holds its
     * three fields directly.
     */
    interface NestedStringsEight {

        /**
         * These three fields are initialized in order when NestedStringsEight is first used. A
         * decode failure on any of them leaves the whole interface unusable, as with the outer
         * fields.
         */
        String StringValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String StringValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String StringValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
