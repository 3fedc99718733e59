// Stand-in for androidx.sqlite's SimpleSQLiteQuery under the obfuscated names app/sqlite calls (not served by any registry under these names): its SQL, binding nothing.
package d1;

public final class a_2 implements e_2 {
    private final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }

    @Override
    public String b() {
        return this.sql;
    }

    @Override
    public void c(d_2 program) {
    }
}
