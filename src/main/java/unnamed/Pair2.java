/*
 * Holds two final references created through the static factory, with equality and hashing based
 * on both values so pairs can serve as map keys or set elements.
 */
package unnamed;

/**
 * key-value对
 */
public final class Pair2<A, B> {

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    /**
     * Nulls are allowed in either slot and two nulls match; an object of any other class never
     * matches, since getClass must be identical.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the two hashes as 31*(31+h1)+h2, with null counting as 0; for example, a pair of
     * two nulls hashes to 31*31 = 961.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    private final A first;
    private final B second;
}
