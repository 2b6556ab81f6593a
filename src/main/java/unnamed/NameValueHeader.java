/*
 * Immutable pair of header name and value with value-based equality. equals compares both fields
 * through TextUtils.equals, so two null names or two null values count as equal.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 表示一个HTTP头字段名称与值的对。
 */
public final class NameValueHeader {

    private final String name;
    private final String value;

    public NameValueHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, not just an instanceof match.
        if (obj == null || NameValueHeader.class != obj.getClass()) {
            return false;
        }
        final NameValueHeader other = (NameValueHeader) obj;
        return (TextUtils.equals(this.name, other.name))
                && (TextUtils.equals(this.value, other.value));
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes as 31 × name + value, so a name hash of 1 and a value hash of 2
        // give 33.
        return (31 * this.name.hashCode()) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }
}
