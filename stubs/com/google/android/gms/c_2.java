// Stand-in for the Google Mobile Ads SDK's interstitial ad (InterstitialAd, named as this app's code
// calls it; not served by any registry). It loads nothing from the network: a load succeeds exactly
// when the ad unit id has the form ca-app-pub-<digits>/<digits>, and showing reports shown, then
// dismissed. Like the SDK, it calls back later on the main looper.
package com.google.android.gms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.regex.Pattern;

public final class c_2 {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    // The SDK's LoadAdError code for an invalid request.
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    // The SDK's AdError code for an ad that was already shown.
    private static final int ERROR_CODE_AD_REUSED = 1;

    private final String adUnitId;
    private a4.d_2 fullScreenCallback;
    private boolean shown;

    private c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // load(context, adUnitId, request, loadCallback)
    public static void f(Activity activity, String adUnitId, AdRequest request, r5.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || !AD_UNIT_ID.matcher(adUnitId).matches()) {
                callback.a(new a4.f_2(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId));
            } else {
                callback.b(new c_2(adUnitId));
            }
        });
    }

    // setFullScreenContentCallback(callback)
    public void g(a4.d_2 callback) {
        this.fullScreenCallback = callback;
    }

    // show(activity): the stand-in shows and closes at once, reporting each step to the callback.
    public void h(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> {
                a4.d_2 callback = fullScreenCallback;
                if (callback != null) {
                    callback.b(new a4.a_2(ERROR_CODE_AD_REUSED, "The ad has already been shown: " + adUnitId));
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            a4.d_2 callback = fullScreenCallback;
            if (callback != null) {
                callback.c();
            }
            handler.post(() -> {
                a4.d_2 dismissCallback = fullScreenCallback;
                if (dismissCallback != null) {
                    dismissCallback.a();
                }
            });
        });
    }
}
