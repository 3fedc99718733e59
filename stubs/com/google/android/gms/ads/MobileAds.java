// Stand-in for the Google Mobile Ads SDK's entry point (not served by any registry). Initialising
// contacts no network and needs no work here.
package com.google.android.gms.ads;

import android.app.Activity;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Activity activity) {
    }
}
