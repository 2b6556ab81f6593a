/*
 * Adapts a double-taking function that may throw any Throwable into one that cannot throw,
 * returning a fixed fallback value when the wrapped call fails.
 */
package unnamed;

import com.annimon.stream.function.ThrowableDoubleFunction;

/**
 * Unlike the wrapped throwable function, apply declares no checked exception, so callers need no
 * try block.
 */
public interface SafeDoubleFunction<R> {
    R apply(double x);

    class SafeDoubleFunctions {
        /**
         * The private constructor keeps this holder of static factories from being instantiated.
         */
        private SafeDoubleFunctions() {
        }

        // Wraps f so that any Throwable it raises yields the fallback value instead.
        public static <R> SafeDoubleFunction<R> orElse(final ThrowableDoubleFunction<? extends R, Throwable> f, final R other) {
            return new SafeDoubleFunction<R>() {
                @Override
                public R apply(double value) {
                    try {
                        return f.apply(value);
                    } catch (Throwable unused) {
                        return other;
                    }
                }
            };
        }

        /**
         * Uses null as the fallback, so to the caller a failing call looks the same as a function
         * that itself returns null.
         */
        public static <R> SafeDoubleFunction<R> of(ThrowableDoubleFunction<? extends R, Throwable> f) {
            return orElse(f, null);
        }
    }
}
