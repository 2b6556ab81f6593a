/*
 * Holds either one long or nothing, with present deciding which; value is 0 when absent and
 * getAsLong throws then. Absence uses the shared EMPTY singleton, while each present value gets a
 * new instance. Mapping, filtering and consuming functions run only when a value is present.
 * Fallback suppliers and actions run only when it is absent. transform alone always runs.
 */
package unnamed;

import com.annimon.stream.LongStream;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.function.LongFunction;
import com.annimon.stream.function.LongPredicate;
import com.annimon.stream.function.LongSupplier;
import com.annimon.stream.function.LongToIntFunction;
import com.annimon.stream.function.Supplier;
import java.util.NoSuchElementException;

public final class OptionalLong {
    private final boolean present;
    private final long value;
    /**
     * Returned by empty() and ofNullable(null), but equals compares flags, so any two empty
     * instances are equal regardless.
     */
    private static final OptionalLong EMPTY = new OptionalLong();

    private OptionalLong() {
        this.present = false;
        this.value = 0L;
    }

    public static OptionalLong empty() {
        return EMPTY;
    }

    private OptionalLong(long value) {
        this.present = true;
        this.value = value;
    }

    public static OptionalLong of(long value) {
        return new OptionalLong(value);
    }

    /**
     * A non-null Long is unboxed into a present instance; null yields EMPTY.
     */
    public static OptionalLong ofNullable(Long value) {
        return value == null ? EMPTY : new OptionalLong(value);
    }

    public long getAsLong() {
        if (!this.present) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    public boolean isPresent() {
        return this.present;
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public void ifPresent(LongConsumer consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }

    }

    public void ifPresentOrElse(LongConsumer consumer, Runnable emptyAction) {
        if (this.present) {
            consumer.accept(this.value);
        } else {
            emptyAction.run();
        }

    }

    public OptionalInt mapToInt(LongToIntFunction supplier) {
        if (!this.isPresent()) {
            return OptionalInt.empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return OptionalInt.of(supplier.applyAsInt(this.value));
        }
    }

    /**
     * The supplier's result is wrapped with of, so a present input always gives a present output;
     * this method cannot produce an empty result from a value.
     */
    public OptionalLong flatMapLong(OffsetStep supplier) {
        if (!this.isPresent()) {
            return empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return of(supplier.apply(this.value));
        }
    }

    public <U> Optional<U> flatMap(LongFunction<U> supplier) {
        if (!this.isPresent()) {
            return Optional.empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return Optional.of(supplier.apply(this.value));
        }
    }

    public long orElse(long other) {
        return this.present ? this.value : other;
    }

    public long orElseGet(LongSupplier supplier) {
        return this.present ? this.value : supplier.getAsLong();
    }

    /**
     * A present value is returned; otherwise the Throwable built by supplier.get() is thrown,
     * letting its checked type X reach the caller.
     */
    public <X extends Throwable> long orElseThrowSupplier(Supplier<X> supplier) throws X {
        if (this.present) {
            return this.value;
        } else {
            throw supplier.get();
        }
    }

    public long orElseThrow() {
        return this.getAsLong();
    }

    /**
     * An empty instance is returned without testing; a present one survives only if the predicate
     * accepts it, e.g. of(5) with v -> v > 3 stays of(5), with v -> v > 9 becomes empty.
     */
    public OptionalLong filter(LongPredicate predicate) {
        if (!this.isPresent()) {
            return this;
        } else {
            return predicate.test(this.value) ? this : empty();
        }
    }

    public OptionalLong filterNot(LongPredicate predicate) {
        return this.filter(LongPredicate.Util.negate(predicate));
    }

    /**
     * Both the supplier and the OptionalLong it returns pass through ObjectUtils.requireNonNull.
     */
    public OptionalLong or(Supplier<OptionalLong> supplier) {
        if (this.isPresent()) {
            return this;
        } else {
            ObjectUtils.requireNonNull(supplier);
            return ObjectUtils.requireNonNull(supplier.get());
        }
    }

    public LongStream stream() {
        return !this.isPresent() ? LongStream.empty() : LongStream.of(this.value);
    }

    /**
     * transformer receives this instance whether or not a value is present.
     */
    public <R> R transform(SafeFunction<OptionalLong, R> transformer) {
        ObjectUtils.requireNonNull(transformer);
        return transformer.apply(this);
    }

    public OptionalLong peek(LongConsumer supplier) {
        this.ifPresent(supplier);
        return this;
    }

    public OptionalLong ifNotPresent(Runnable runnable) {
        if (!this.isPresent()) {
            runnable.run();
        }

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OptionalLong)) {
            return false;
        } else {
            OptionalLong other = (OptionalLong)o;
            // Two present instances compare values; otherwise they are equal only when both are
            // empty.
            return this.present && other.present ? this.value == other.value : this.present == other.present;
        }
    }

    @Override
    public int hashCode() {
        // Every empty instance hashes to 0, matching equals, which treats all empties as equal.
        return this.present ? ObjectUtils.hashCodeOrZero(this.value) : 0;
    }

    @Override
    public String toString() {
        // For example, of(42) prints OptionalLong[42].
        return this.present ? String.format("OptionalLong[%s]", this.value) : "OptionalLong.empty";
    }
}
