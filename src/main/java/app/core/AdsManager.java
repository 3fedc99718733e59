/*
 * Holds one process-wide ad manager and routes every public ad call to it. initialize starts the
 * library loader once; when the loader reports back, onLibraryLoaded stores the shared
 * interstitial manager and runs the consent step through it. Calls made before that point are
 * queued as closures in pendingCallbacks and replayed in order by the flush handed to the consent
 * step. Once adManager is set, calls run at once on the calling thread.
 */
package app.core;

import android.app.Activity;

import app.ads.AdManager;
import app.ads.InterstitialManager;
import app.loader.AdsLibraryLoader;
import app.support.MobileAdsHelper;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AdsManager {
    /**
     * Null until the loader callback runs; whenAdReady treats a non-null value as the ready
     * signal.
     */
    private static AdManager adManager;
    /**
     * Guards initialize so the loader and mobile ads setup start once per process, even when
     * initialize is called again.
     */
    private static boolean initStarted;
    public static final AdsManager INSTANCE = new AdsManager();
    /**
     * Actions queued while adManager is null, kept in arrival order and emptied by the flush in
     * onLibraryLoaded.
     */
    private static ArrayList<Function1<AdManager, Unit>> pendingCallbacks = new ArrayList<>();

    private AdsManager() {
    }

    public static final AdManager getAdManager() {
        return adManager;
    }

    public static final ArrayList<Function1<AdManager, Unit>> getPendingCallbacks() {
        return pendingCallbacks;
    }

    // Runs the action at once when the ad manager exists, otherwise queues it until initialization finishes.
    private final void whenAdReady(Function1<? super AdManager, Unit> action) {
        AdManager manager = adManager;
        if (manager != null) {
            Intrinsics.checkNotNull(manager);
            action.invoke(manager);
        } else {
            pendingCallbacks.add((Function1<AdManager, Unit>) action);
        }
    }

    private static final void onLibraryLoaded(Activity activity, boolean debug, int type) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdsLogger.logDebug(Intrinsics.stringPlus("Adslib initialized. Type = ", type));
        AdManager manager = InterstitialManager.instance;
        // Set before the consent step, so calls arriving during consent skip the queue and run
        // directly.
        adManager = manager;
        Intrinsics.checkNotNull(manager);
        // Replays queued actions in registration order, then clears the list so none runs twice.
        Function0<Unit> flushPending = () -> {
            for (Function1<AdManager, Unit> callback : getPendingCallbacks()) {
                AdManager readyManager = getAdManager();
                Intrinsics.checkNotNull(readyManager);
                callback.invoke(readyManager);
            }
            getPendingCallbacks().clear();
            return Unit.INSTANCE;
        };
        // When the flush runs is left to showConsentAndContinue; actions queued earlier wait until
        // it is invoked.
        manager.showConsentAndContinue(activity, debug, flushPending);
    }

    public final void initialize(Activity activity, boolean debug) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The debug flag is applied on every call, so a later call can toggle logging even though
        // loading is skipped.
        AdsLogger.setDebugEnabled(debug);
        AdsLogger.logDebug("Start adslib initialize...");
        if (!initStarted) {
            initStarted = true;
            AdsLibraryLoader.load(activity, type -> onLibraryLoaded(activity, debug, type));
            MobileAdsHelper.initialize(activity);
        }
    }

    public final void registerBanner(AdView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        whenAdReady(it -> {
            it.loadBanner(adView);
            return Unit.INSTANCE;
        });
    }

    public final void releaseBanner() {
        whenAdReady(it -> {
            it.clearShowWhenLoaded();
            return Unit.INSTANCE;
        });
    }

    /**
     * Forwards to preloadInterstitial with the key and callback once the ad manager exists.
     */
    public final void showAdByKey(Activity activity, String key, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        whenAdReady(it -> {
            it.preloadInterstitial(activity, key, callback);
            return Unit.INSTANCE;
        });
    }

    public final void setAdsListener(AdsListener adsListener) {
        whenAdReady(it -> {
            it.setCallback(adsListener);
            return Unit.INSTANCE;
        });
    }

    public final void setOnAdsError(Function3<? super String, ? super String, Object, Unit> onAdsError) {
        Intrinsics.checkNotNullParameter(onAdsError, "onAdsError");
        whenAdReady(it -> {
            it.setErrorListener((Function3<String, String, Object, Unit>) onAdsError);
            return Unit.INSTANCE;
        });
    }

    public final void showAds(Activity activity, AdsListener adsListener, boolean forced) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        whenAdReady(it -> {
            it.showInterstitial(activity, adsListener, forced);
            return Unit.INSTANCE;
        });
    }
}
