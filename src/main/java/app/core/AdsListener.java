/*
 * Callbacks for ad events: dismissal must be implemented, and failure, load and show default to
 * doing nothing. The nested static helpers only reject a null listener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface AdsListener {
    void onAdDismissed();

    default void onAdFailed() {}

    default void onAdLoaded() {}

    default void onAdShowed() {}

    public final class AdsListenerDefaults {
        public static void onAdLoaded(AdsListener adsListener) {
            Intrinsics.checkNotNullParameter(adsListener, "adsListener");
        }

        public static void onAdFailed(AdsListener adsListener) {
            Intrinsics.checkNotNullParameter(adsListener, "adsListener");
        }
    }
}
