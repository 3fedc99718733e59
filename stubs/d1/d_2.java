// Stand-in for androidx.sqlite's SupportSQLiteProgram under the obfuscated names app/sqlite calls (not served by any registry under these names).
package d1;

import java.io.Closeable;

public interface d_2 extends Closeable {
    void v(int index);

    void M(int index, long value);

    void w(int index, double value);

    void p(int index, String value);

    void V(int index, byte[] value);
}
