/*
 * A test on a single boolean, plus static combinators in Predicates that wrap existing predicates
 * in anonymous instances. Each wrapper calls its parts again on every test, so a combined
 * predicate reflects what they return at call time.
 */
package unnamed;

public interface BoolPredicate
{
    boolean test(boolean t);

    class Predicates
    {
        /**
         * The private constructor keeps Predicates from being instantiated; it only groups the
         * static factories.
         */
        private Predicates()
        {
        }

        public static BoolPredicate not(BoolPredicate predicate)
        {
            return new BoolPredicate()
            {
                @Override
                public boolean test(boolean t)
                {
                    // Null arguments are not checked when the wrapper is built; they throw
                    // NullPointerException only once test runs.
                    return !predicate.test(t);
                }
            };
        }

        public static BoolPredicate identity()
        {
            return new BoolPredicate()
            {
                @Override
                public boolean test(boolean t)
                {
                    return t;
                }
            };
        }

        public static BoolPredicate and(BoolPredicate p1, BoolPredicate p2)
        {
            return new BoolPredicate()
            {
                @Override
                public boolean test(boolean t)
                {
                    // Short-circuits, so p2 is not called when p1 returns false.
                    return p1.test(t) && p2.test(t);
                }
            };
        }

        public static BoolPredicate xor(BoolPredicate p1, BoolPredicate p2)
        {
            return new BoolPredicate()
            {
                @Override
                public boolean test(boolean t)
                {
                    // Both predicates are always evaluated; the result is true only when exactly
                    // one returns true.
                    return p1.test(t) ^ p2.test(t);
                }
            };
        }

        public static BoolPredicate or(BoolPredicate p1, BoolPredicate p2)
        {
            return new BoolPredicate()
            {
                @Override
                public boolean test(boolean t)
                {
                    // p2 runs only when p1 returns false.
                    return p1.test(t) || p2.test(t);
                }
            };
        }
    }
}
