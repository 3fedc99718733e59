// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest, named as this app's code calls it;
// not served by any registry). It carries nothing: the stand-in SDK loads nothing from the network.
package com.google.android.gms;

public final class a_2 {
    private a_2() {
    }

    // Stand-in for AdRequest.Builder.
    public static final class b_2 {
        // build()
        public a_2 a() {
            return new a_2();
        }
    }
}
