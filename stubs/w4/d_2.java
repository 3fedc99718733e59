// Stand-in for play-services' Releasable as w4/h_2 names it (not served by any registry under this name): a() releases the result's resources.
package w4;

public interface d_2 {
    void a();
}
