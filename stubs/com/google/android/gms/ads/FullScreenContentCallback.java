// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served by any registry).
// Subclasses override what they need.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
