package unnamed;

import java.util.NoSuchElementException;

public final class OptionalLong {
    private final boolean present;
    private final long value;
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

    public void ifPresent(LongAction consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }

    }

    public void ifPresentOrElse(LongAction consumer, Runnable emptyAction) {
        if (this.present) {
            consumer.accept(this.value);
        } else {
            emptyAction.run();
        }

    }

    public IntOptional mapToInt(LongToIntMapper supplier) {
        if (!this.isPresent()) {
            return IntOptional.empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return IntOptional.of(supplier.applyAsInt(this.value));
        }
    }

    public OptionalLong flatMapLong(OffsetStep supplier) {
        if (!this.isPresent()) {
            return empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return of(supplier.apply(this.value));
        }
    }

    public <U> ObjOptional<U> flatMap(LongObjFunction<U> supplier) {
        if (!this.isPresent()) {
            return ObjOptional.empty();
        } else {
            ObjectUtils.requireNonNull(supplier);
            return ObjOptional.of(supplier.apply(this.value));
        }
    }

    public long orElse(long other) {
        return this.present ? this.value : other;
    }

    public long orElseGet(LongProvider supplier) {
        return this.present ? this.value : supplier.getAsLong();
    }

    public <X extends Throwable> long orElseThrowSupplier(ValueSource<X> supplier) throws X {
        if (this.present) {
            return this.value;
        } else {
            throw supplier.get();
        }
    }

    public long orElseThrow() {
        return this.getAsLong();
    }

    public OptionalLong filter(LongCondition predicate) {
        if (!this.isPresent()) {
            return this;
        } else {
            return predicate.test(this.value) ? this : empty();
        }
    }

    public OptionalLong filterNot(LongCondition predicate) {
        return this.filter(LongCondition.Util.negate(predicate));
    }

    public OptionalLong or(ValueSource<OptionalLong> supplier) {
        if (this.isPresent()) {
            return this;
        } else {
            ObjectUtils.requireNonNull(supplier);
            return ObjectUtils.requireNonNull(supplier.get());
        }
    }

    public LongSequence stream() {
        return !this.isPresent() ? LongSequence.empty() : LongSequence.of(this.value);
    }

    public <R> R transform(SafeFunction<OptionalLong, R> transformer) {
        ObjectUtils.requireNonNull(transformer);
        return transformer.apply(this);
    }

    public OptionalLong peek(LongAction supplier) {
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
            return this.present && other.present ? this.value == other.value : this.present == other.present;
        }
    }

    @Override
    public int hashCode() {
        return this.present ? ObjectUtils.hashCodeOrZero(this.value) : 0;
    }

    @Override
    public String toString() {
        return this.present ? String.format("OptionalLong[%s]", this.value) : "OptionalLong.empty";
    }
}
