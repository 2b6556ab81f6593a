package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.annimon.stream.DoubleStream;
import com.annimon.stream.IntStream;
import com.annimon.stream.LongStream;
import com.annimon.stream.iterator.IndexedIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

/** The stream iterator copy: each operator family through the project's classes. */
public class LsaIteratorsTest {

    /**
     * Drains the iterator; it is used up afterwards.
     */
    private static List<Object> all(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    /**
     * Both halves of the end are checked, hasNext false and next throwing NoSuchElementException;
     * the empty catch is the passing path.
     */
    private static void assertEnded(Iterator<?> it) {
        assertFalse(it.hasNext());
        try {
            it.next();
            fail("next() past the end");
        } catch (NoSuchElementException expected) {
        }
    }

    private static IndexedIterator<Integer> indexed(Integer... values) {
        return new IndexedIterator<>(asList(values).iterator());
    }

    private static DoubleArrayIterator doubles(double... values) {
        return new DoubleArrayIterator(values);
    }

    @Test
    public void filterKeepsMatchesInOrderThenEnds() {
        // Indices 1 and 3 are odd, giving 6 and 8.
        FilteringIterator<Integer> byIndex = new FilteringIterator<>(indexed(5, 6, 7, 8), (i, v) -> i % 2 == 1);
        assertEquals(asList(6, 8), all(byIndex));
        assertEnded(byIndex);
        FilteringDoubleIterator d = new FilteringDoubleIterator(doubles(1, -2, 3), v -> v > 0);
        assertEquals(asList(1.0, 3.0), all(d));
        assertEnded(d);
        FilteredDoubleIterator di = new FilteredDoubleIterator(new StepIterators.DoubleStepIterator(doubles(1, 2, 3)), (i, v) -> i != 1);
        assertEquals(asList(1.0, 3.0), all(di));
        // Positions start at 10 and step by 10, so 1, 2, 3 sit at 10, 20, 30 and i ≥ 20 keeps 2
        // and 3.
        PredicateIterator pi = new PredicateIterator(new StepIterators.IntStepIterator(10, 10, IntStream.of(1, 2, 3).iterator()), (i, v) -> i >= 20);
        assertEquals(asList(2, 3), all(pi));
        assertEnded(pi);
    }

    @Test
    public void dropWhileTakeWhileAndTakeUntilStopAtTheFirstChange() {
        // Dropping stops at the first non-match, so the later 1 stays.
        assertEquals(asList(5, 1), all(new FilterIterator<>(asList(1, 2, 5, 1).iterator(), v -> v < 3)));
        assertEquals(asList(7, 1), all(new FilteringIterator3<>(indexed(4, 4, 7, 1), (i, v) -> i < 2)));
        assertEquals(asList(4, 2), all(new IntFilterIterator(IntStream.of(1, 4, 2).iterator(), v -> v < 3)));
        // Taking ends after the first match, which is itself kept: 5 is the last.
        assertEquals(asList(1, 2, 5), all(new FilteringIterator2<>(asList(1, 2, 5, 1, 6).iterator(), v -> v > 4)));
        assertEquals(asList(1, 6), all(new FilteringIterator4<>(indexed(1, 6, 2), (i, v) -> v > 4)));
        assertEquals(asList(3, 4), all(new ConsecutivePairFilterIterator<>(indexed(3, 4, 5), (i, v) -> i < 2)));
        // The long range is inclusive at both ends; taking stops at 3.
        assertEquals(asList(1L, 2L), all(new FilterIterator2(new LongRangeIterator(1, 9), v -> v < 3)));
        // The 6 after 5 is never reached, and the iterator reports its end.
        IteratorTask takeWhile = new IteratorTask(IntStream.of(2, 4, 5, 6).iterator(), v -> v % 2 == 0);
        assertEquals(asList(2, 4), all(takeWhile));
        assertEnded(takeWhile);
    }

    @Test
    public void mapAppliesTheFunctionPerElement() {
        assertEquals(asList(1, 3), all(new MappingIterator2<>(asList("a", "abc").iterator(), String::length)));
        assertEquals(asList(10L, 20L), all(new MappingIterator(IntStream.of(1, 2).iterator(), v -> v * 10L)));
        assertEquals(asList(4, 5), all(new MappedIntIterator(new LongRangeIterator(4, 5), v -> (int) v)));
        // Each value gets its index added: 1+0, 1+1, 1+2.
        MappedDoubleIterator byIndex = new MappedDoubleIterator(new StepIterators.DoubleStepIterator(doubles(1, 1, 1)), (i, v) -> v + i);
        assertEquals(asList(1.0, 2.0, 3.0), all(byIndex));
        assertEquals(asList(2.5), all(new MappedDoubleIterator(new StepIterators.DoubleStepIterator(doubles(5)), DoubleFunction.Factory.of(v -> v / 2))));
    }

    @Test
    public void flatMapConcatenatesInnerSourcesAndSkipsNullOrEmptyOnes() {
        // A null or empty inner stream adds nothing.
        FlatMapIterator<Integer> toDoubles = new FlatMapIterator<>(asList(1, 0, 2).iterator(),
                n -> n == 0 ? null : DoubleStream.of(n, n + 0.5));
        assertEquals(asList(1.0, 1.5, 2.0, 2.5), all(toDoubles));
        assertEnded(toDoubles);
        assertEquals(asList(1, 1, 2, 2), all(new FlatMapIterator2<>(asList(1, 0, 2).iterator(),
                n -> n == 0 ? IntStream.empty() : IntStream.of(n, n))));
        assertEquals(asList(3L, 3L), all(new FlatMapIterator4<>(asList("abc", "").iterator(),
                s -> s.isEmpty() ? null : LongStream.of(s.length(), s.length()))));
        // The range 1..3 is inclusive; 1 maps to null and is skipped.
        assertEquals(asList(2L, 20L, 3L, 30L), all(new FlatMapIterator3(new LongRangeIterator(1, 3),
                v -> v == 1 ? null : LongStream.of(v, v * 10))));
        assertEquals(asList(7, 7), all(new FlatMappingIterator(IntStream.of(7, 0).iterator(),
                v -> v == 0 ? IntStream.empty() : IntStream.of(v, v))));
    }

    @Test
    public void distinctKeepsTheFirstOfEachValueOrKey() {
        assertEquals(asList(1, 2, 3), all(new DistinctIterator<>(asList(1, 2, 1, 3, 2).iterator())));
        // "c" and "dd" share lengths with earlier values and are dropped.
        assertEquals(asList("a", "bb"), all(new DistinctByIterator<>(asList("a", "bb", "c", "dd").iterator(), String::length)));
    }

    @Test
    public void sortedGivesAllElementsInOrder() {
        // The comparator reverses the natural order.
        assertEquals(asList("c", "b", "a"), all(new SortedIterator<>(asList("b", "c", "a").iterator(), (x, y) -> y.compareTo(x))));
        assertEquals(asList(-1L, 2L, 5L), all(new SortedLongIterator(LongStream.of(5, -1, 2).iterator())));
        SortedDoubleIterator d = new SortedDoubleIterator(doubles(0.5, -3, 0.25));
        assertEquals(asList(-3.0, 0.25, 0.5), all(d));
        assertEnded(d);
    }

    @Test
    public void skipLimitAndOffsetCountElements() {
        assertEquals(asList(3L, 4L), all(new SkippingLongIterator(new LongRangeIterator(1, 4), 2)));
        assertEquals(asList(3.0), all(new SkipIterator(doubles(1, 2, 3), 2)));
        // Every third value from the first: 1, 4, 7.
        assertEquals(asList(1.0, 4.0, 7.0), all(new SkipDoubleIterator(doubles(1, 2, 3, 4, 5, 6, 7), 3)));
        // The sequence doubles from 1 without end; the limit of 4 stops it at 8.
        LimitedIntCursor limited = new LimitedIntCursor(new IntSequenceIterator(1, v -> v * 2), 4);
        assertEquals(asList(1, 2, 4, 8), all(limited));
        OffsetIterator offsets = new OffsetIterator(10, v -> v + 5);
        assertEquals(asList(10L, 15L, 20L), asList(offsets.next(), offsets.next(), offsets.next()));
        // The generator has no end.
        assertTrue(offsets.hasNext());
    }

    @Test
    public void scanYieldsEachRunningResult() {
        // Scanning with a seed yields the seed first; reducing without one starts from the first
        // element.
        assertEquals(asList(0, 1, 3, 6), all(new ScanIterator<Integer, Integer>(asList(1, 2, 3).iterator(), 0, Integer::sum)));
        assertEquals(asList(1, 3, 6), all(new ReducingIterator<>(asList(1, 2, 3).iterator(), Integer::sum)));
        InterpolatedLongStepper digits = new InterpolatedLongStepper(new LongRangeIterator(1, 3), (a, b) -> a * 10 + b);
        // 1, then 1×10+2 = 12, then 12×10+3 = 123.
        assertEquals(asList(1L, 12L, 123L), all(digits));
        assertEnded(digits);
    }

    @Test
    public void zipStopsWithTheShorterSourceAndConcatRunsBoth() {
        ZipIterator<Integer, String, String> zip = new ZipIterator<>(asList(1, 2, 3).iterator(), asList("a", "b").iterator(), (n, s) -> n + s);
        assertEquals(asList("1a", "2b"), all(zip));
        assertEnded(zip);
        assertEquals(asList(1, 2, 3), all(new ConcatIterator<>(asList(1, 2).iterator(), asList(3).iterator())));
    }

    @Test
    public void rangesAndGeneratorsGiveTheirSequences() {
        assertEquals(asList(3L, 4L, 5L), all(new LongRangeIterator(3, 5)));
        CodePointIterator cps = new CodePointIterator("a\uD83D\uDE00b");
        // The surrogate pair is one element, 0x1F600.
        assertEquals(asList((int) 'a', 0x1F600, (int) 'b'), all(cps));
        assertEnded(cps);
        long[] counter = {0};
        LongSequence longs = new LongSequence(() -> ++counter[0]);
        InfiniteDoubleIterator halves = new InfiniteDoubleIterator(() -> counter[0] / 2.0);
        // Arguments run left to right: the two longs raise the counter to 2, and halves then reads
        // 2 / 2.0 = 1.0.
        assertEquals(asList(1L, 2L, 1.0), asList(longs.next(), longs.next(), halves.next()));
        SupplierIterator<String> same = new SupplierIterator<>(() -> "x");
        assertEquals(asList("x", "x"), asList(same.next(), same.next()));
        StepIterators.LongStepIterator steps = new StepIterators.LongStepIterator(5, 2, new LongRangeIterator(0, 1));
        steps.next();
        // The position starts at 5 and after one next has moved one step of 2: 7.
        assertEquals(7, steps.getPosition());
    }

    @Test
    public void randomSamplerStreamsStayInRangeAndCount() {
        RandomSampler sampler = new RandomSampler(42L);
        // A fixed seed makes the run repeatable; each count equals the size only if every value
        // lies in [from, to), upper bound excluded.
        assertEquals(5, sampler.streamIntsRange(5, 0, 3).filter(v -> v >= 0 && v < 3).count());
        assertEquals(4, sampler.streamLongsRange(4, -2, 2).filter(v -> v >= -2 && v < 2).count());
        assertEquals(3, sampler.streamDoublesRange(3, 1, 2).filter(v -> v >= 1 && v < 2).count());
        // A size of 0 gives an empty stream; a negative size throws IllegalArgumentException.
        assertEquals(0, sampler.streamLongs(0).count());
        try {
            sampler.streamInts(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void optionalLongFiltersMapsAndStreams() {
        OptionalLong seven = OptionalLong.of(7);
        // 7 > 5, so filterNot empties it.
        assertTrue(seven.filterNot(v -> v > 5).isEmpty());
        assertEquals(8, seven.mapToInt(v -> (int) v + 1).getAsInt());
        assertEquals(asList(7L), all(seven.stream().iterator()));
        assertEquals(3L, OptionalLong.empty().orElseGet(() -> 3L));
        assertEquals(0, OptionalLong.empty().stream().count());
    }

    @Test
    public void safeWrappersReturnTheFallbackWhenTheWrappedCallThrows() {
        // Each wrapper turns a thrown exception into its fallback: false, "d", true, -1 and 9.
        assertFalse(IntFilter.IntFilters.safe(v -> { throw new Exception(); }).test(1));
        assertEquals("d", SafeFunction.SafeFunctions.<String, String>liftWithDefault(s -> { throw new Exception(); }, "d").apply("x"));
        assertTrue(DoublePredicate.DoublePredicates.orDefault(v -> { throw new Exception(); }, true).test(1));
        assertEquals(Integer.valueOf(-1), SafeIntFunction.SafeIntFunctionFactory.<Integer>withFallback(v -> { throw new Exception(); }, -1).apply(2));
        assertEquals(9, IntProvider.IntProviders.withFallback(() -> { throw new Exception(); }, 9).getValue());
    }
}
