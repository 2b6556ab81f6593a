/*
 * Int predicate whose IntFilters helpers build new filters from existing ones; or and and
 * short-circuit, skipping b when a alone decides, while xor always evaluates both.
 */
package unnamed;

import com.annimon.stream.function.ThrowableIntPredicate;

public interface IntFilter {
	boolean test(int i);
	
	class IntFilters {
		
		private IntFilters() {
		}
		
		public static IntFilter or(final IntFilter a, final IntFilter b) {
			return new IntFilter() {
				@Override
				public boolean test(int i) {
					return ( a.test(i) || b.test(i) );
				}
			};
		}
		
		public static IntFilter not(final IntFilter a) {
			return new IntFilter() {
				@Override
				public boolean test(int i) {
					return ( !a.test(i) );
				}
			};
		}
		
		public static IntFilter and(final IntFilter a, final IntFilter b) {
			return new IntFilter() {
				@Override
				public boolean test(int i) {
					return ( a.test(i) && b.test(i) );
				}
			};
		}
		
		public static IntFilter xor(final IntFilter a, final IntFilter b) {
			return new IntFilter() {
				@Override
				public boolean test(int i) {
					return ( a.test(i) ^ b.test(i) );
				}
			};
		}
		
		/**
		 * Any Throwable from filter, Errors included, is swallowed and replaced by def.
		 */
		public static IntFilter safelyWithDefault(final ThrowableIntPredicate<Throwable> filter, final boolean def) {
			return new IntFilter() {
				@Override
				public boolean test(int i) {
					try {
						return filter.test(i);
					} catch (Throwable t) {
						return def;
					}
				}
			};
		}
		
		/**
		 * E.g. a filter that throws for i = 0 yields false there instead of propagating.
		 */
		public static IntFilter safe(final ThrowableIntPredicate<Throwable> filter) {
			return safelyWithDefault(filter, false);
		}
	}
}
