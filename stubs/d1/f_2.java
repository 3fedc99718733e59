// Stand-in for androidx.sqlite's SupportSQLiteStatement under the obfuscated names app/sqlite calls (not served by any registry under these names).
package d1;

public interface f_2 extends d_2 {
    int s();

    long i0();
}
