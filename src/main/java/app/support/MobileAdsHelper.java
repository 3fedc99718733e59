package app.support;

import com.google.android.gms.ads.MobileAds;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the mobile ads SDK. Repeated calls are harmless: the SDK initialises once.
 */
public final class MobileAdsHelper {
    private MobileAdsHelper() {
    }

    public static final void initialize(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MobileAds.initialize(activity);
    }
}
