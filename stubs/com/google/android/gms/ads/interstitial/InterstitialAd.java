// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served by any registry). It loads
// nothing from the network: a load succeeds exactly when the ad unit id has the form
// ca-app-pub-<digits>/<digits>, and showing reports shown, then dismissed. Like the SDK, it calls back
// later on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.regex.Pattern;

public final class InterstitialAd {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    // The SDK's LoadAdError code for an invalid request.
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    // The SDK's AdError code for an ad that was already shown.
    private static final int ERROR_CODE_AD_REUSED = 1;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenCallback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || !AD_UNIT_ID.matcher(adUnitId).matches()) {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId));
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    // The stand-in shows and closes at once, reporting each step to the callback.
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (shown) {
            handler.post(() -> {
                FullScreenContentCallback callback = fullScreenCallback;
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown: " + adUnitId));
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            FullScreenContentCallback callback = fullScreenCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            handler.post(() -> {
                FullScreenContentCallback dismissCallback = fullScreenCallback;
                if (dismissCallback != null) {
                    dismissCallback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
