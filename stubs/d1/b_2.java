// Stand-in for androidx.sqlite's SupportSQLiteDatabase under the obfuscated names app/sqlite calls (not served by any registry under these names).
package d1;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface b_2 extends Closeable {
    f_2 t(String sql);

    void N();

    void h();

    void g();

    void o(String sql);

    void Q(String sql, Object[] bindArgs);

    boolean C();

    String d();

    boolean isOpen();

    Cursor O(e_2 query);

    Cursor j0(String query);

    Cursor I(e_2 query, CancellationSignal cancellationSignal);

    List<Pair<String, String>> m();
}
