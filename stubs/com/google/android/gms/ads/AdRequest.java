// Stand-in for the Google Mobile Ads SDK's ad request (not served by any registry). It carries
// nothing: the stand-in SDK loads nothing from the network.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
