// Stand-in for androidx.sqlite's SupportSQLiteQuery under the obfuscated names app/sqlite calls (not served by any registry under these names).
package d1;

public interface e_2 {
    String b();

    void c(d_2 program);
}
