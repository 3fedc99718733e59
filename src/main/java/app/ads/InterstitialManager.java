/*
 * Serves interstitial and banner ads through one singleton whose state is held in static fields.
 * preloadInterstitial starts at most one load at a time and keeps at most one cached ad. The load
 * callback either stores the ad or records a failure, then notifies the listener. showInterstitial
 * posts to the main thread, where showInterstitialWhenReady shows the cached ad, reports
 * dismissal, or waits for the running load when showWhenLoaded is set. Subscribed users skip
 * interstitials entirely and get a hidden banner.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.core.AdsListener;
import app.core.AdsLogger;
import app.core.SubscriptionManager;

import com.ads.library.AppLifeStateObserver;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialManager implements AdManager {

    /**
     * The only instance, because the constructor is private; all real state lives in the static
     * fields below.
     */
    public static final InterstitialManager instance = new InterstitialManager();

    /**
     * One request is reused for every interstitial load, while loadBanner builds a new request on
     * each call.
     */
    private static final AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * The single cached ad. onAdLoaded fills it, and a show, a failed show or the showed callback
     * clears it. While it is non-null, preloadInterstitial returns without loading.
     */
    private static InterstitialAd loadedAd = null;
    /**
     * True from the start of a load until either load callback runs, so a second preload in that
     * window starts no parallel load.
     */
    private static boolean loading = false;
    /**
     * Set when a load fails. While it is true, every show reports dismissed at once. Only
     * preloadInterstitial resets it.
     */
    private static boolean adCompleted = false;
    /**
     * When true, a finished load shows at once and a show with no cached ad waits instead of
     * reporting dismissed.
     */
    private static boolean showWhenLoaded = false;
    private static boolean pendingShow;

    /**
     * Listener for load and show events. showInterstitial and setCallback replace it, and
     * preloadInterstitial clears it unless a show is waiting.
     */
    private static AdsListener callback = null;
    /**
     * Receives the format tag "inter", the ad unit key and a "code = message" text when a load
     * fails.
     */
    private static Function3<? super String, ? super String, Object, Unit> errorListener = null;
    /**
     * When non-null, it runs after a shown ad is dismissed.
     */
    private static Function0<Unit> preloadCallback;
    /**
     * Every entry runs on each successful load, and the load path does not remove entries
     * afterwards.
     */
    private static final ArrayList<Function0<Unit>> pendingCallbacks = new ArrayList<>();

    /**
     * Keeps the activity so a waiting show can present the ad, the key for error reports, and
     * onLoaded, which is run from onAdFailedToLoad.
     */
    static final private class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        final Activity activity;
        final Function0<Unit> onLoaded;
        final String key;

        InterstitialLoadCallback(Activity activity, Function0<Unit> onLoaded, String key) {
            this.activity = activity;
            this.onLoaded = onLoaded;
            this.key = key;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            Intrinsics.checkNotNullParameter(error, "error");

            super.onAdFailedToLoad(error);
            // Clearing loading lets the next preload try again; setting adCompleted makes shows
            // dismiss immediately until that preload.
            loading = false;
            adCompleted = true;
            AdsListener listener = InterstitialManager.getCallback();
            if (listener != null) {
                listener.onAdFailed();
            }
            // A show that waits for this load is dismissed now, and the next load does not show.
            if (showWhenLoaded) {
                showWhenLoaded = false;
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
            if (onLoaded != null) {
                onLoaded.invoke();
            }
            Function3<? super String, ? super String, Object, Unit> errorListener = InterstitialManager.getErrorListener();
            if (errorListener != null) {
                // For example, code 3 with message m is reported as "3 = m".
                errorListener.invoke("inter", key, error.getCode() + " = " + error.getMessage());
            }
        }

        @Override
        public void onAdLoaded(final InterstitialAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            super.onAdLoaded(ad);
            loading = false;
            AdsLogger.logDebug("Interstitial loaded");
            // The ad stays cached until a show consumes it, so later preloads reuse it.
            loadedAd = ad;
            AdsListener callback = InterstitialManager.getCallback();
            if (callback != null) {
                callback.onAdLoaded();
            }
            System.out.println(InterstitialManager.getPendingCallbacks().size());
            // Pending callbacks run before any waiting show, so they see the ad still cached.
            Iterator<Function0<Unit>> it = pendingCallbacks.iterator();
            while (it.hasNext()) {
                it.next().invoke();
            }
            if (showWhenLoaded) {
                AdsLogger.logDebug("Interstitial showing by showWhenLoaded param");
                // Passing false keeps this call from arming showWhenLoaded again. If the ad shows,
                // onAdShowedFullScreenContent also clears it.
                InterstitialManager.instance.showInterstitial(this.activity, InterstitialManager.getCallback(), false);
            }
        }
    }

    private InterstitialManager() {
    }

    public static final AdsListener getCallback() {
        return callback;
    }

    public static final ArrayList<Function0<Unit>> getPendingCallbacks() {
        return pendingCallbacks;
    }

    public static final boolean isPendingShow() {
        return pendingShow;
    }

    public static final Function0<Unit> getPreloadCallback() {
        return preloadCallback;
    }

    public static final Function3<? super String, ? super String, Object, Unit> getErrorListener() {
        return errorListener;
    }

    public static final boolean isShowWhenLoaded() {
        return showWhenLoaded;
    }

    public static final void setLoading(boolean loading) {
        InterstitialManager.loading = loading;
    }

    public static final void setAdCompleted(boolean adCompleted) {
        InterstitialManager.adCompleted = adCompleted;
    }

    public static final void setLoadedAd(InterstitialAd ad) {
        loadedAd = ad;
    }

    public static final void clearDismissFlag(boolean dismissFlag) {
    }

    public static final void setShowWhenLoaded(boolean showWhenLoaded) {
        InterstitialManager.showWhenLoaded = showWhenLoaded;
    }

    private final InterstitialAdLoadCallback createLoadCallback(Activity activity, String key, Function0<Unit> onLoaded) {
       return new InterstitialLoadCallback(activity, onLoaded, key);
    }

    /**
     * The checks run in order: a subscribed user is dismissed, then a failed load is dismissed,
     * then the cached ad is shown. With no ad, the method either waits for onAdLoaded or
     * onAdFailedToLoad, or reports dismissed.
     */
    private static final void showInterstitialWhenReady(Activity activity, AdsListener callback, boolean showWhenLoaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (SubscriptionManager.Companion.getInstance(activity).isSubscribed()) {
            if (callback != null) {
                callback.onAdDismissed();
            }
            return;
        }
        if (adCompleted) {
            if (callback != null) {
                callback.onAdDismissed();
            }
            return;
        }
        // This is stored before the ad check, so that when no ad is cached onAdLoaded later sees
        // the flag and shows.
        InterstitialManager.showWhenLoaded = showWhenLoaded;
        AdsLogger.logDebug(Intrinsics.stringPlus("Interstitial = ", loadedAd));
        InterstitialAd ad = loadedAd;
        if (ad != null) {
            Intrinsics.checkNotNull(ad);
            // These callbacks capture the callback parameter, so a later setCallback does not
            // redirect this ad's events.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (callback != null) {
                        callback.onAdDismissed();
                    }

                    Function0<Unit> preloadCallback = getPreloadCallback();
                    if (preloadCallback != null) {
                        preloadCallback.invoke();
                    }
                    clearDismissFlag(false);
                    if (isPendingShow()) {
                        setLoadedAd(null);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.onAdFailedToShowFullScreenContent(error);
                    // Dropping the ad makes the next preload load a fresh one instead of reusing
                    // the one that failed.
                    setLoadedAd(null);
                    AdsLogger.logDebug(Intrinsics.stringPlus("Interstitial error = ", error));
                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    setLoadedAd(null);
                    setShowWhenLoaded(false);
                    if (callback != null) {
                        callback.onAdShowed();
                    }
                }
            });
            ad.show(activity);
            // The ad is cleared right after show, so a second show call cannot present the same ad
            // object again.
            loadedAd = null;
            return;
        }
        // With a show waiting, the listener hears from the load callback later, so nothing is
        // reported here.
        if (InterstitialManager.showWhenLoaded || callback == null) {
            return;
        }
        callback.onAdDismissed();
    }

    @Override
    public void clearShowWhenLoaded() {
        InterstitialManager.showWhenLoaded = false;
    }

    @Override
    public void setCallback(AdsListener callback) {
        InterstitialManager.callback = callback;
    }

    @Override
    public void setErrorListener(Function3<? super String, ? super String, Object, Unit> onAdsError) {
        Intrinsics.checkNotNullParameter(onAdsError, "onAdsError");
        InterstitialManager.errorListener = onAdsError;
    }

    @Override
    public void showInterstitial(Activity activity, AdsListener callback, boolean showWhenLoaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When this check is true, the listener is told dismissed at once and neither the listener
        // nor a post is stored.
        if (AppLifeStateObserver.a.e()) {
            if (callback != null) {
                callback.onAdDismissed();
            }
            return;
        }
        // Stored so the load callbacks, which read the static field, report to this same listener.
        InterstitialManager.callback = callback;
        // Posting defers the work to the main thread's queue, so it runs after this call returns
        // even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> showInterstitialWhenReady(activity, callback, showWhenLoaded));
    }

    @Override
    public void preloadInterstitial(final Activity activity, String key, final Function0<Unit> onLoaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        if (SubscriptionManager.Companion.getInstance(activity).isSubscribed()) {
            return;
        }
        // This clears the failure flag, and the listener unless a show waits for a load, even when
        // the method then returns early because a load is in flight.
        if (!InterstitialManager.showWhenLoaded) {
            InterstitialManager.callback = null;
        }
        InterstitialManager.adCompleted = false;
        // With a load in flight, this call's onLoaded is not kept; only the first caller's
        // callback runs.
        if (InterstitialManager.loading) {
            return;
        }
        AdsLogger.logDebug("Start to preload ad...");
        AdsLogger.logDebug(Intrinsics.stringPlus("Exist interstitial = ", InterstitialManager.loadedAd));
        // Reusing the cached ad also skips onLoaded, because no load callback will fire.
        if (InterstitialManager.loadedAd != null) {
            AdsLogger.logDebug("Will be reuse interstitial ads");
            return;
        }
        InterstitialManager.loading = true;
        AdsLogger.logDebug("Preload interstitial");
        InterstitialAdLoadCallback loadCallback = createLoadCallback(activity, key, onLoaded);
        InterstitialAd.load(activity, key, InterstitialManager.adRequest, loadCallback);
    }

    @Override
    public void loadBanner(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        Context context = adView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "adView.context");
        // Subscribers get the banner view set to GONE and no request is made; everyone else gets a
        // new request on each call.
        if (!SubscriptionManager.Companion.getInstance(context).isSubscribed()) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showConsentAndContinue(Activity activity, boolean requestLocationConsent, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MobileAds.initialize(activity);
        AppLifeStateObserver.a.i();
        // The callback runs synchronously right after initialization is started.
        if (callback != null) {
            callback.invoke();
        }
    }
}
