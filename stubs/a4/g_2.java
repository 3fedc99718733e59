// Stand-in for the Google Mobile Ads SDK's entry point (MobileAds, named as this app's code calls it;
// not served by any registry). Initialising contacts no network and needs no work here.
package a4;

import android.app.Activity;

public final class g_2 {
    private g_2() {
    }

    // initialize(context)
    public static void c(Activity activity) {
    }
}
