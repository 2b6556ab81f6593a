/*
 * Produces finite and endless streams of random ints, longs and doubles, optionally confined to a
 * range, all drawn from one java.util.Random. Each method that takes a count rejects a negative
 * count, returns an empty stream for zero, and otherwise limits the matching unbounded stream. The
 * ranged generators check a < b when the stream is built. The integer ones handle a range too wide
 * for the type by drawing again until a value lands in bounds.
 */
package unnamed;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.LongStream;
import java.util.Random;

public final class RandomSampler {
    private final Random random;

    public RandomSampler() {
        random = new Random();
    }

    /**
     * Static accessor the anonymous generators use to reach the Random of the enclosing sampler.
     */
    public static Random randomOf(RandomSampler sampler) {
        return sampler.random;
    }

    public LongStream streamLongs(long count) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return LongStream.empty();
        return this.unboundedLongs().limit(count);
    }

    public LongStream streamLongsRange(long count, long a, long b) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return LongStream.empty();
        return this.unboundedLongsRange(a, b).limit(count);
    }

    public DoubleStream unboundedDoublesRange(double a, double b) {
        if (a >= b)
            throw new IllegalArgumentException();
        return DoubleStream.generate(new DoubleSource() {
            private final double range;
            {
                // Computed once per stream, so each draw only scales nextDouble, which lies in [0,
                // 1), by the width and then shifts it by a.
                this.range = b - a;
            }
            @Override
            public double getValue() {
                double r = randomOf(RandomSampler.this).nextDouble() * this.range + a;
                // Rounding can make the product plus a come out equal to b. Such a value is
                // replaced by the double whose bit pattern is one below b's, which for a positive
                // b is the largest double less than b.
                return r >= b ? Double.longBitsToDouble(Double.doubleToLongBits(b) - 1L) : r;
            }
        });
    }

    public LongStream unboundedLongsRange(long a, long b) {
        if (a >= b)
            throw new IllegalArgumentException();
        return LongStream.generate(new LongSource() {
            private final long m;
            private final long n;

            {
                // When m is a power of two, m & n is zero and masking with n yields exactly
                // 0..m-1. Example: a = 10 and b = 18 give m = 8 and n = 7, so r & 7 plus 10 lands
                // in 10..17.
                this.m = b - a;
                this.n = m - 1L;
            }

            @Override
            public long getValue() {
                long r = random.nextLong();
                long x;
                if ((m & n) != 0L) {
                    // range overflowed: draw until the value falls inside
                    if (m <= 0L) {
                        while (a >= r || r >= b)
                            r = randomOf(RandomSampler.this).nextLong();
                        return r;
                    }
                    while (true) {
                        // The shift makes u non-negative. The sum goes negative only when u falls
                        // in the incomplete last block of m values below Long.MAX_VALUE, and such
                        // draws are redrawn so that each remainder 0..m-1 stays equally likely.
                        long u = r >>> 1;
                        if (u + n - (x = u % m) >= 0L)
                            break;
                        r = randomOf(RandomSampler.this).nextLong();
                    }
                    r = x;
                } else {
                    r =r & n;
                }
                return r +a;
            }
        });
    }

    public DoubleStream unboundedDoubles() {
        return DoubleStream.generate(new DoubleSource () {
            @Override
            public double getValue() {
                return randomOf(RandomSampler.this).nextDouble();
            }

        });
    }

    public IntStream unboundedInts() {
        return IntStream.generate(new IntProvider() {
            @Override
            public int getValue() {
                return randomOf(RandomSampler.this).nextInt();
            }
        });
    }

    public LongStream unboundedLongs() {
        return LongStream.generate(new LongSource() {
            @Override
            public long getValue() {
                return randomOf(RandomSampler.this).nextLong();
            }
        });
    }

    public DoubleStream streamDoublesRange(long count, double a, double b) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return DoubleStream.empty();
        return this.unboundedDoublesRange(a, b).limit(count);
    }

    public Random getRandom() {
        return this.random;
    }

    public IntStream streamInts(long count) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return IntStream.empty();
        return this.unboundedInts().limit((long) count);
    }

    public IntStream unboundedIntsRange(int a, int b) {
        if (a >= b)
            throw new IllegalArgumentException();
        return IntStream.generate(new IntProvider() {
            private final int m;

            {
                // A negative m means b - a overflowed int. Otherwise m is positive, as nextInt(m)
                // requires, and a + nextInt(m) spans a up to b - 1.
                this.m = b - a;
            }

            @Override
            public int getValue() {
                int r;
                // range overflowed: draw until the value falls inside
                if (m < 0) {
                    while (true) {
                        r = randomOf(RandomSampler.this).nextInt();
                        if (a < r && r < b)
                            break;
                    }
                    return r;
                }
                return a + randomOf(RandomSampler.this).nextInt(m);
            }

        });
    }

    public IntStream streamIntsRange(long count, int a, int b) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return IntStream.empty();
        return this.unboundedIntsRange(a, b).limit(count);
    }

    public DoubleStream streamDoubles(long count) {
        if (count < 0L)
            throw new IllegalArgumentException();
        if (count == 0L)
            return DoubleStream.empty();
        return this.unboundedDoubles().limit(count);
    }

    public RandomSampler(long seed) {
        this.random = new Random(seed);
    }

    /**
     * The given Random is stored as it is, so draws made here and by other holders of that Random
     * advance the same sequence.
     */
    public RandomSampler(Random random) {
        this.random = random;
    }
}
