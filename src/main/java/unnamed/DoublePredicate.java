/*
 * Defines a test on a double, plus a DoublePredicates helper whose combinators build new
 * predicates from existing ones. Each combinator returns an anonymous predicate that calls its
 * inputs only when it is tested. The composed checks therefore run again on every value. orDefault
 * and orFalse adapt a predicate that may throw by turning any Throwable into a fixed result.
 */
package unnamed;

import com.annimon.stream.function.ThrowableDoublePredicate;

public interface DoublePredicate {
    boolean test(double value);

    /**
     * The private constructor keeps this helper from being instantiated, so it holds only static
     * factories.
     */
    class DoublePredicates {
        private DoublePredicates() {
        }

        /**
         * 等同&&.
         */
        public static DoublePredicate and(final DoublePredicate predicate1, final DoublePredicate predicate2) {
            // && short-circuits, so predicate2 is not called when predicate1 returns false.
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return predicate1.test(value) && predicate2.test(value);
                }
            };
        }

        /**
         * 等同||.
         */
        public static DoublePredicate or(final DoublePredicate predicate1, final DoublePredicate predicate2) {
            // || short-circuits, so predicate2 is skipped when predicate1 returns true.
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return predicate1.test(value) || predicate2.test(value);
                }
            };
        }

        public static DoublePredicate orFalse(ThrowableDoublePredicate<Throwable> predicate1) {
            return orDefault(predicate1, false);
        }

        /**
         * Catches every Throwable, including Errors, and returns returnValue in its place. For
         * example, orDefault(p, true) yields true for any value on which p throws.
         */
        public static DoublePredicate orDefault(final ThrowableDoublePredicate<Throwable> predicate1,final boolean returnValue) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    try {
                        return predicate1.test(value);
                    } catch (Throwable e) {
                        return returnValue;
                    }
                }
            };
        }

        /**
         * 等同^.
         */
        public static DoublePredicate xor(final DoublePredicate predicate1, final DoublePredicate predicate2) {
            // ^ always evaluates both predicates and is true only when exactly one of them is
            // true.
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return predicate1.test(value) ^ predicate2.test(value);
                }
            };
        }

        public static DoublePredicate negate(final DoublePredicate predicate1) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return !predicate1.test(value);
                }
            };
        }
    }

}
