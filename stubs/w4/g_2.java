// Stand-in for play-services' ResultCallback as w4/h_2 names it (not served by any registry under this name).
package w4;

public interface g_2<R extends f_2> {
    void a(R result);
}
