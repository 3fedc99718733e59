/*
 * Mutable generic pair whose two fields are set together by setPair and compared by value. equals
 * accepts any Pair2 whatever its type argument and compares each field with null-safe equality.
 * hashCode XORs the two field hashes, counting null as 0, so equal pairs hash alike.
 */
package app.util;

public class Pair2<T> {
    T first;
    T second;

    private static boolean safeEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public void setPair(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Pair2) && safeEquals(((Pair2<?>) obj).first, this.first) && safeEquals(((Pair2<?>) obj).second, this.second);
    }

    @Override
    public int hashCode() {
        T first = this.first;
        int hashCode = first == null ? 0 : first.hashCode();
        T second = this.second;
        return second == null ? hashCode : hashCode ^ second.hashCode();
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
