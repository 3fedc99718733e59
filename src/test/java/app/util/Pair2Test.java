/*
 * Checks Pair2's equals, hashCode and toString on pairs built through setPair, including a null
 * second value.
 */
package app.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Pair2Test {
    private static <T> Pair2<T> pair(T first, T second) {
        Pair2<T> p = new Pair2<>();
        p.setPair(first, second);
        return p;
    }

    @Test
    public void equalityHashAndText() {
        Pair2<String> p = pair("a", null);
        assertEquals(p, p);
        assertEquals(pair("a", null), p);
        assertNotEquals(pair("a", "b"), p);
        assertNotEquals("a", p);
        assertEquals(pair("a", null).hashCode(), p.hashCode());
        // The hash combines the two parts with XOR and a null part counts as 0: (5, null) gives 5,
        // and (5, 3) gives 5 ^ 3 = 6.
        assertEquals(5, pair(5, null).hashCode());
        assertEquals(5 ^ 3, pair(5, 3).hashCode());
        // toString puts both values, separated by a space, inside "Pair{...}".
        assertEquals("Pair{a b}", pair("a", "b").toString());
    }
}
