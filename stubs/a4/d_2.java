// Stand-in for the Google Mobile Ads SDK's full-screen content callback (FullScreenContentCallback,
// named as this app's code calls it; not served by any registry). Subclasses override what they need.
package a4;

public class d_2 {
    // onAdDismissedFullScreenContent()
    public void a() {
    }

    // onAdFailedToShowFullScreenContent(error)
    public void b(a_2 error) {
    }

    // onAdShowedFullScreenContent()
    public void c() {
    }
}
