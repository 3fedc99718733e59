// Stand-in for datatransport's EventStoreModule.packageName as transport/DatabaseNameFactory calls it (not served by any registry under this name): the context's package names the event database.
package transport;

import android.content.Context;

public final class f_2 {
    public static String b(Context context) {
        return context.getPackageName();
    }
}
