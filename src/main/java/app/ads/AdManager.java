package app.ads;

import android.app.Activity;

import com.google.android.gms.AdView;

import app.core.AdsListener;

import d9.q_2;

import s8.r_2;

/**
 * Contract for interstitial, banner and consent handling. AdsListener and completion callbacks may
 * be null, and implementations check them before calling.
 */
public interface AdManager {
    void setCallback(AdsListener callback);

    void setErrorListener(q_2<? super String, ? super String, Object, r_2> onAdsError);

    void showInterstitial(Activity activity, AdsListener callback, boolean showWhenLoaded);

    void preloadInterstitial(Activity activity, String adsKey, d9.a_2<r_2> callback);

    void loadBanner(AdView adView);

    void showConsentAndContinue(Activity activity, boolean requestLocationConsent, d9.a_2<r_2> callback);

    void clearShowWhenLoaded();
}
