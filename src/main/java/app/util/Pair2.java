package app.util;

public class Pair2<T> {
    T first;
    T second;

    /**
     * Null-tolerant equality: two nulls match, and equals is never called on a null receiver.
     */
    private static boolean safeEquals(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public void setPair(T t, T t2) {
        this.first = t;
        this.second = t2;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Pair2) && safeEquals(((Pair2<?>) obj).first, this.first) && safeEquals(((Pair2<?>) obj).second, this.second);
    }

    @Override
    public int hashCode() {
        // A null member adds nothing; e.g. first hashing to 5 with second null gives 5.
        T t = this.first;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        return t2 == null ? hashCode : hashCode ^ t2.hashCode();
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
