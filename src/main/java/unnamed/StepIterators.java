/*
 * Wraps int, long and double primitive iterators so that each value passes through unchanged while
 * a counter tracks how far iteration has gone. Every element taken with the typed next method
 * moves the counter by a fixed step from a start value. hasNext is passed straight to the wrapped
 * source, so the wrapper runs out exactly when the source does.
 */
package unnamed;

import com.annimon.stream.iterator.PrimitiveIterator;

public final class StepIterators {
    /**
     * Private constructor, because the class only groups the nested iterator types.
     */
    private StepIterators() {}

    public static class IntStepIterator extends PrimitiveIterator.OfInt {
        private final PrimitiveIterator.OfInt source;
        private final int step;
        /**
         * Starts at iStart and after n successful nextInt calls equals iStart + n * step. Being an
         * int, it wraps on overflow.
         */
        private int position;

        public IntStepIterator(PrimitiveIterator.OfInt source) {
            // The default start of 0 and step of 1 make getPosition count the elements consumed.
            this(0, 1, source);
        }

        public IntStepIterator(int iStart, int step, PrimitiveIterator.OfInt source) {
            this.source = source;
            this.step = step;
            this.position = iStart;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public int nextInt() {
            final int result = source.next();
            // The position moves only after source.next() returns, so if the source throws, the
            // position still matches the last element actually read. For example, start 5 and step
            // 2 give 11 after three calls.
            position += step;
            return result;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }

    public static class LongStepIterator extends PrimitiveIterator.OfLong {
        private final PrimitiveIterator.OfLong source;
        private final int step;
        /**
         * Kept as an int even though the values are longs, so the counter's range does not depend
         * on the element type.
         */
        private int position;

        public LongStepIterator(PrimitiveIterator.OfLong source) {
            this(0, 1, source);
        }

        public LongStepIterator(int iStart, int step, PrimitiveIterator.OfLong source) {
            this.source = source;
            this.step = step;
            this.position = iStart;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public long nextLong() {
            final long result = source.next();
            position += step;
            return result;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }

    public static class DoubleStepIterator extends PrimitiveIterator.OfDouble {
        private final PrimitiveIterator.OfDouble source;
        private final int step;
        private int position;

        public DoubleStepIterator(PrimitiveIterator.OfDouble source) {
            this(0, 1, source);
        }

        public DoubleStepIterator(int iStart, int step, PrimitiveIterator.OfDouble source) {
            this.source = source;
            this.step = step;
            this.position = iStart;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public double nextDouble() {
            final double result = source.next();
            position += step;
            return result;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }
}
