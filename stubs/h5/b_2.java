// Stand-in for the unidentified loader factory h5.b_2 that app/startup calls (not served by any registry): reads the "enabled" flag of the named settings store of a context.
package h5;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class b_2 {
    // A finishing activity drops the load (cancel); a stored value that is no boolean fails it.
    public Callable<Boolean> a(Context context, String name) {
        return () -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                throw new CancellationException("activity is finishing");
            }
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean("enabled", true);
        };
    }
}
