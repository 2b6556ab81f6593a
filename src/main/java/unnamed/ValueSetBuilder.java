/*
 * Collects values keyed by int in an Android SparseArray and exposes them through the ValueSet
 * interface. Put methods box each value and return the builder for chaining. build wraps the
 * builder's own array in a SparseValueSet without copying, so later puts on the same builder also
 * show up in sets already built. from copies another ValueSet into a fresh builder. EmptyBridge is
 * a Bridge whose calls answer false, zero or null and whose values are EMPTY.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ValueSetBuilder {
    /**
     * Built from a zero-capacity builder in the static block, which runs before EmptyBridge.values
     * can return it.
     */
    public static final ValueSet EMPTY;
    public static final Bridge EMPTY_BRIDGE;
    private final SparseArray<Object> values;

    static {
        EMPTY = withCapacity(0).build();
        EMPTY_BRIDGE = new ValueSetBuilder.EmptyBridge();
    }

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static final ValueSetBuilder withCapacity(int capacity) {
        // Capacity only sizes the initial array; SparseArray grows, so puts beyond it still
        // succeed.
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public static final ValueSetBuilder builder() {
        return new ValueSetBuilder(new SparseArray());
    }

    /**
     * Null or empty input gives a fresh empty builder. For a SparseValueSet the raw stored objects
     * are copied, so ValueGetter entries stay unresolved; other implementations are read through
     * objectValue(key, Object.class).
     */
    public static final ValueSetBuilder from(ValueSet valueSet) {
        if (valueSet != null && !valueSet.isEmpty()) {
            SparseArray copy = new SparseArray(valueSet.size());
            Iterator keyIterator = valueSet.keys().iterator();

            while (keyIterator.hasNext()) {
                Integer key = (Integer) keyIterator.next();
                if (valueSet instanceof SparseValueSet) {
                    copy.put(key, SparseValueSet.valuesOf((SparseValueSet) valueSet).get(key));
                } else {
                    copy.put(key, valueSet.objectValue(key, Object.class));
                }
            }

            return new ValueSetBuilder(copy);
        } else {
            return new ValueSetBuilder(new SparseArray());
        }
    }

    public ValueSetBuilder putDouble(int index, double val) {
        // Autoboxed to Double. A later put at the same index replaces the earlier value of any
        // type, and among the typed getters only doubleValue reads this one back.
        this.values.put(index, val);
        return this;
    }

    public ValueSetBuilder putObject(int index, Object val) {
        this.values.put(index, val);
        return this;
    }

    public ValueSet build() {
        return new ValueSetBuilder.SparseValueSet(this.values);
    }

    public ValueSetBuilder putInt(int index, int val) {
        this.values.put(index, val);
        return this;
    }

    public ValueSetBuilder putLong(int index, long val) {
        this.values.put(index, val);
        return this;
    }

    public ValueSetBuilder putBoolean(int index, boolean val) {
        this.values.put(index, val);
        return this;
    }

    public ValueSetBuilder putString(int index, String val) {
        this.values.put(index, val);
        return this;
    }

    public ValueSetBuilder putFloat(int index, float val) {
        this.values.put(index, val);
        return this;
    }

    public static final class EmptyBridge implements Bridge {
        private EmptyBridge() {
        }

        @Override
        public <T> T call(int type, ValueSet params, Class<T> resultType) {
            if (resultType == Boolean.class) {
                return (T) Boolean.FALSE;
            } else if (resultType != Integer.TYPE && resultType != Integer.class) {
                if (resultType != Long.TYPE && resultType != Long.class) {
                    if (resultType != Double.TYPE && resultType != Double.class) {
                        return resultType != Float.TYPE && resultType != Float.class ? null : (T) new Float(0.0F);
                    } else {
                        return (T) new Double(0.0D);
                    }
                } else {
                    return (T) new Long(0L);
                }
            } else {
                return (T) new Integer(0);
            }
        }

        @Override
        public ValueSet values() {
            return EMPTY;
        }
    }

    public static final class SparseValueSet implements ValueSet {
        private final SparseArray<Object> values;

        /**
         * Returns the backing array itself, which from uses to copy raw entries.
         */
        public static SparseArray valuesOf(ValueSetBuilder.SparseValueSet valueSet) {
            return valueSet.values;
        }

        /**
         * Reads the raw entry without resolving ValueGetter and returns it only as an array whose
         * component type fits. A stored String[] asked for with Object.class is returned, but a
         * stored int[] is not, since int is not assignable to Object.
         */
        public <T> T[] arrayValue(int index, Class<T> componentType) {
            Object value = this.values.get(index);
            if (value == null) {
                return null;
            } else {
                Class valueClass = value.getClass();
                return valueClass.isArray() && componentType.isAssignableFrom(valueClass.getComponentType()) ? (T[]) ((Object) value) : null;
            }
        }

        public boolean booleanValue(int index) {
            return this.booleanValue(index, false);
        }

        public boolean containsKey(int index) {
            // indexOfKey is non-negative for any stored key, so a key put with a null value still
            // counts as present.
            return this.values.indexOfKey(index) >= 0;
        }

        /**
         * A ValueGetter entry is replaced by its get() result, and only an exact Double is
         * returned. A stored Integer or Float yields 0.0, with no numeric conversion.
         */
        public double doubleValue(int index) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            return value instanceof Double ? (Double) value : 0.0D;
        }

        public float floatValue(int index) {
            return this.floatValue(index, 0.0F);
        }

        public int intValue(int index) {
            return this.intValue(index, 0);
        }

        public boolean isEmpty() {
            return this.size() <= 0;
        }

        public Set<Integer> keys() {
            // Builds a new HashSet on each call, so changing the result does not touch the stored
            // values.
            int size = this.values.size();
            HashSet keySet = new HashSet();

            for (int i = 0; i < size; ++i) {
                keySet.add(this.values.keyAt(i));
            }

            return keySet;
        }

        public long longValue(int index) {
            return this.longValue(index, 0L);
        }

        public <T> T objectValue(int index, Class<T> valueType) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            return !valueType.isInstance(value) ? null : (T) value;
        }

        public int size() {
            // A null array counts as size 0, which makes isEmpty true.
            return this.values == null ? 0 : this.values.size();
        }

        public String stringValue(int index) {
            return this.stringValue(index, (String) null);
        }

        private SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        public boolean booleanValue(int index, boolean defValue) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            return value instanceof Boolean ? (Boolean) value : defValue;
        }

        public float floatValue(int index, float defValue) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            return value instanceof Float ? (Float) value : defValue;
        }

        public int intValue(int index, int defValue) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            // Example: after putLong(3, 7L), intValue(3, -1) returns -1, because the stored Long
            // is not an Integer.
            return value instanceof Integer ? (Integer) value : defValue;
        }

        public long longValue(int index, long defValue) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            return value instanceof Long ? (Long) value : defValue;
        }

        public String stringValue(int index, String defValue) {
            Object value = this.values.get(index);
            if (value instanceof ValueGetter) {
                value = ((ValueGetter) value).get();
            }

            // Only String entries are returned; any other type gives defValue, even though
            // toString would turn it into text.
            return value instanceof String ? value.toString() : defValue;
        }
    }
}
