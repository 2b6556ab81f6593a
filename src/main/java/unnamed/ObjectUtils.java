package unnamed;

import com.annimon.stream.function.Supplier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

public final class ObjectUtils {
	
	private ObjectUtils() { }
	
	/** Same as {@link Objects#requireNonNull(Object, String)}, returning {@code obj}. */
	public static <T> T checkNotNullWithMessage(T obj, String message) {
		Objects.requireNonNull(obj, message);
		return obj;
	}

	public static <T> T orDefault(T obj, T defaultObj) {
		return (obj != null) ? obj : checkNotNullWithMessage(defaultObj, "defaultObj");
	}

	/** Ensures that a {@link Collection} and its elements are not null. */
	public static <T> Collection<T> requireNonNullElements(Collection<T> col) {
		requireNonNull(col);
		for (T o : col) {
			requireNonNull(o);
		}
		return col;
	}
	
	/** Returns {@code value} if it is not null, else calls {@link Supplier#get()} and returns its result, unless it is null as well;
	 * if that's the case, {@code NullPointerException} is thrown. */
	public static <T> T orSupplied(T value, Supplier<? extends T> supplier) {
		if (value != null) return value;
		T supplied = checkNotNullWithMessage(supplier, "supplier").get();
		return checkNotNullWithMessage(supplied, "supplier.get()");
	}

	/** Returns the {@code obj.hashCode()} or 0 if {@code obj} is {@code null}. */
	public static int hashCodeOrZero(Object obj) {
		return (obj != null) ? obj.hashCode() : 0;
	}

	public static <T> T requireNonNullOrThrow(T obj, Supplier<String> message) {
		if (obj == null) throw new NullPointerException(message.get());
		return obj;
	}

	/** Returns 0 for identical values (including two {@code null}s), otherwise delegates to {@code cmp}. */
	public static <T> int compareNullable(T obj1, T obj2, Comparator<? super T> cmp) {
		return (obj1 == obj2) ? 0 : cmp.compare(obj1, obj2);
	}

	/** Null-safe {@code Object.equals()} */
	public static boolean equalsSafe(Object obj1, Object obj2) {
		return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
	}

	/** Variadic hash like {@link Objects#hash(Object...)}; returns 0 for a {@code null} array. */
	public static int arrayHashCode(Object... arr) {
		if (arr == null) return 0;
		int hashCode = 1;
		for (Object o: arr) {
			hashCode = 31 * hashCode + hashCodeOrZero(o);
		}
		return hashCode;
	}

	/** Same as {@link Object#toString()} but uses a provided default String value if the {@code obj} is {@code null}. */
	public static String toStringOrDefault(Object obj, String defaultString) {
		return (obj != null) ? obj.toString() : defaultString;
	}

	public static <T> T requireNonNull(T obj) {
		return Objects.requireNonNull(obj);
	}
	
	/** Same as {@link Arrays#deepEquals(Object[], Object[])} but can be used with nullable objects 
	 * and returns true if both of the objects are {@code null}. */
	public static boolean deepEqualsSafe(Object obj1, Object obj2) {
		return obj1 == obj2 || obj1 != null && obj2 != null && Arrays.deepEquals(new Object[] {obj1}, new Object[] {obj2});
	}
	
	public static int compareLongs(long i1, long i2) {
		return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
	}

	public static int compareInts(int i1, int i2) {
		return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
	}

	/** @see Objects#nonNull(Object) */
	public static boolean isNotNull(Object o) {
		return o != null;
	}

	/** @see Objects#isNull(Object) */
	public static boolean isNull(Object o) {
		return o == null;
	}

}
