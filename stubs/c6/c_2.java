// Stand-in for the unidentified follow-up step c6.c_2 that app/startup runs once its task ends (not served by any registry): records that startup went on.
package c6;

import android.util.Log;

public final class c_2 {
    public static final c_2 a = new c_2();

    public void b() {
        Log.i("Startup", "startup finished");
    }
}
