package app.loader;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the ad network the ads layer runs on and reports it to the caller. Only one network is
 * built in (InterstitialManager), so the type is always 0.
 */
public final class AdsLibraryLoader {
    // 0 is the one built-in network.
    public static int adsType = 0;

    private AdsLibraryLoader() {
    }

    public interface OnLoaded {
        void onLoaded(int adsType);
    }

    // Calls back at once: the network library is linked in, so there is nothing to fetch first.
    public static final void load(Activity activity, OnLoaded callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.onLoaded(adsType);
    }
}
