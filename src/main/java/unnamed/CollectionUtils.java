/*
 * Array and queue helpers that try the standard library call first and fall back when the runtime
 * lacks it.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class CollectionUtils {

    public static final long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;
    private static final String STREAM_SIZE_ERROR = "Stream size exceeds max array size";

    /**
     * Creates an array of the same component type and copies min(size, length) elements: length 3
     * with size 5 gives three copies then two nulls, size 2 keeps the first two.
     */
    public static <E> E[] copyArrayReflective(E[] elements, int size) {
        Class<?> componentType = elements.getClass().getComponentType();
        @SuppressWarnings("unchecked")
        E[] tmp = (E[]) Array.newInstance(componentType, size);
        System.arraycopy(elements, 0, tmp, 0, Math.min(size, elements.length));
        return tmp;
    }

    @SafeVarargs
    public static <E> E[] copyArray(int size, E... elements) {
        try {
            return Arrays.copyOf(elements, size);
        } catch (NoSuchMethodError e) {
            return copyArrayReflective(elements, size);
        }
    }

    public static void checkStreamSize(long size) {
        // The limit is Integer.MAX_VALUE - 8, that is 2147483639, and a size equal to it also
        // throws.
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException(STREAM_SIZE_ERROR);
        }
    }

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (NoClassDefFoundError e) {
            return new LinkedList<>();
        }
    }
}
