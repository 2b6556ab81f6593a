package unnamed;

public final class StepIterators {
    private StepIterators() {}

    public static class IntStepIterator extends PrimitiveIterators.AbstractIteratorBase {
        private final PrimitiveIterators.AbstractIteratorBase source;
        private final int step;
        private int position;

        public IntStepIterator(PrimitiveIterators.AbstractIteratorBase source) {
            this(0, 1, source);
        }

        public IntStepIterator(int iStart, int step, PrimitiveIterators.AbstractIteratorBase source) {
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
            position += step;
            return result;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }

    public static class LongStepIterator extends PrimitiveIterators.LongIterator {
        private final PrimitiveIterators.LongIterator source;
        private final int step;
        private int position;

        public LongStepIterator(PrimitiveIterators.LongIterator source) {
            this(0, 1, source);
        }

        public LongStepIterator(int iStart, int step, PrimitiveIterators.LongIterator source) {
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

    public static class DoubleStepIterator extends PrimitiveIterators.DoubleIteratorBase {
        private final PrimitiveIterators.DoubleIteratorBase source;
        private final int step;
        private int position;

        public DoubleStepIterator(PrimitiveIterators.DoubleIteratorBase source) {
            this(0, 1, source);
        }

        public DoubleStepIterator(int iStart, int step, PrimitiveIterators.DoubleIteratorBase source) {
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
