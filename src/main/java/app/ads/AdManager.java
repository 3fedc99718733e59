/*
 * Defines the ad operations callers use: setting event and error listeners, preloading and showing
 * interstitials, loading banners, and running the consent step before continuing. One
 * implementation can be swapped for another without changing callers.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

import app.core.AdsListener;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdManager {
    void setCallback(AdsListener callback);

    void setErrorListener(Function3<? super String, ? super String, Object, Unit> onAdsError);

    void showInterstitial(Activity activity, AdsListener callback, boolean showWhenLoaded);

    void preloadInterstitial(Activity activity, String adsKey, Function0<Unit> callback);

    void loadBanner(AdView adView);

    void showConsentAndContinue(Activity activity, boolean requestLocationConsent, Function0<Unit> callback);

    void clearShowWhenLoaded();
}
