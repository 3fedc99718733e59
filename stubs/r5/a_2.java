// Stand-in for the Google Mobile Ads SDK's interstitial load callback (InterstitialAdLoadCallback,
// named as this app's code calls it; not served by any registry). Subclasses override what they need.
package r5;

public class a_2 {
    // onAdFailedToLoad(error)
    public void a(a4.f_2 error) {
    }

    // onAdLoaded(ad)
    public void b(com.google.android.gms.c_2 ad) {
    }
}
