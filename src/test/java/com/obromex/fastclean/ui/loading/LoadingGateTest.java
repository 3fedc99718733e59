/*
 * Launches the app the way the launcher does, Splash then Loading, and checks how the loading gate
 * reaches MainActivity: through the failed-ad fallback chain, at the 8-second timeout, or past a
 * paywall setting or a subscription. reset clears the interstitial manager's static flags, the
 * cleaner preferences and the recorded analytics events, because that static state carries over
 * between tests. gateStart records the fake uptime when the loading screen is built, and
 * idleUntilGateTime measures from it. Analytics events and error log lines are compared as exact
 * ordered lists.
 */
package com.obromex.fastclean.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.test.core.app.ApplicationProvider;

import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.splash.SplashActivity;
import com.yandex.metrica.YandexMetrica;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import app.ads.InterstitialManager;
import app.cleaner.CleanerPrefs;
import app.core.AdsManager;

/** The launch gate from the launcher, its three branches, its timeout and the ad fallback chain. */
@RunWith(RobolectricTestRunner.class)
public class LoadingGateTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * Set by launchGate; idleUntilGateTime gives a correct wait only after that.
     */
    private long gateStart;

    @Before
    public void reset() {
        InterstitialManager.setLoading(false);
        InterstitialManager.setAdCompleted(false);
        InterstitialManager.setShowWhenLoaded(false);
        InterstitialManager.setLoadedAd(null);
        InterstitialManager.instance.setCallback(null);
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        YandexMetrica.reportedEvents.clear();
    }

    /** Splash -> Loading, as the launcher starts them; returns the loading screen. */
    private Activity launchGate() {
        // The launch intent comes from the package manager, so the test follows the manifest's
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Taken after splash setup and just before the loading screen is built, so the gate's
        // timers count from about this moment.
        gateStart = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(LoadingActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Runs the main looper up to the given time after the gate was built (the fake clock moves during setup). */
    private void idleUntilGateTime(long millis) {
        // Idles for the time still remaining: with gateStart 1000, millis 8100 and current uptime
        // 1300, it idles 7800 ms. Callers must ask for a time that is still ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gateStart + millis - SystemClock.uptimeMillis()));
    }

    private static void assertWentToMain(Activity loading) {
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms the gate closed itself after starting MainActivity.
        assertTrue(loading.isFinishing());
    }

    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (YandexMetrica.Event e : YandexMetrica.reportedEvents) out.add(e.toString());
        return out;
    }

    /** An ad already preloading with a valid unit id: the gate's own preload joins it, so no ad callback reaches the gate. */
    private static void preloadValidAd() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from an unrelated activity, so this ad is already loading when the gate begins
        // its own preload.
        AdsManager.INSTANCE.showAdByKey(other, "ca-app-pub-3940256099942544/1033173712", null);
    }

    private static Object loadedAd() {
        return ReflectionHelpers.getStaticField(InterstitialManager.class, "loadedAd");
    }

    @Test
    public void failedAdRunsTheFallbackChainAndTheGateLeadsOnThroughTheAdBeforeTheTimeout() {
        Activity loading = launchGate();
        // Building the loading screen installs the interstitial manager as the ads manager's ad
        // manager.
        assertEquals(InterstitialManager.instance, AdsManager.getAdManager());
        shadowOf(Looper.getMainLooper()).idle();
        // onAdFailed -> launch report -> interstitial asked for -> dismissed at once (nothing loaded) -> Main
        assertWentToMain(loading);
        // 8100 ms is just past the 8-second timeout.
        idleUntilGateTime(8100); // the timeout finds navigation started: no second report, ad or start
        assertNull(shadowOf(loading).getNextStartedActivity());
        // launch is reported once, then one preload_key_error per link, with trying counting up
        // from 0.
        assertEquals(List.of("launch {paywall=false}", "preload_key_error {trying=0}",
                "preload_key_error {trying=1}", "preload_key_error {trying=2}"), events());
        // each link of the chain loads the next ad unit id
        List<String> failedKeys = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("!!!")) {
            // Splitting on "Key = " or ". Code" leaves the ad unit id as element 1 of the message.
            if (item.type == Log.ERROR && item.msg.startsWith("Error. Type = inter")) failedKeys.add(item.msg.split("Key = |\\. Code")[1]);
        }
        // The three failing ids, in order, are the three links of the chain.
        assertEquals(List.of("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"), failedKeys);
    }

    @Test
    public void paywallSettingOnFirstLaunchReportsItAndOpensMainWithoutShowingTheLoadedAd() {
        // showPaywall is stored as the string "true" in the "settings" file, not as a boolean.
        app.getSharedPreferences("settings", 0).edit().putString("showPaywall", "true").commit();
        preloadValidAd();
        Activity loading = launchGate();
        idleUntilGateTime(8100);
        assertWentToMain(loading);
        assertEquals(List.of("launch {paywall=true}"), events());
        // The preloaded ad is still held, so the gate left without showing it.
        assertNotNull("the loaded ad is not shown", loadedAd());
    }

    @Test
    public void paywallSettingAfterTheFirstLaunchGoesThroughTheAdWithoutReport() {
        app.getSharedPreferences("settings", 0).edit().putString("showPaywall", "true").commit();
        // first_launch false marks a repeat launch; the test then expects no launch event, and the
        // ad chain runs as if no paywall were set.
        CleanerPrefs.instance.getPreferences().edit().putBoolean("first_launch", false).commit();
        Activity loading = launchGate();
        shadowOf(Looper.getMainLooper()).idle();
        assertWentToMain(loading);
        assertEquals(List.of("preload_key_error {trying=0}", "preload_key_error {trying=1}",
                "preload_key_error {trying=2}"), events());
    }

    @Test
    public void subscribedUserWaitsForTheTimeoutAloneAndGoesStraightToMain() {
        // With has_subscription set, the test expects the gate to wait out the timeout without
        // preloading or reporting.
        app.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        Activity loading = launchGate();
        // 7900 ms is just before the timeout, so nothing has started yet.
        idleUntilGateTime(7900);
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());
        idleUntilGateTime(8100);
        assertWentToMain(loading);
        assertTrue("no preload, no report", events().isEmpty());
    }

    @Test
    public void loadedAdGivesNoCallbackSoTheTimeoutShowsItAndMainFollowsItsDismissal() {
        // The joined preload succeeds without sending the gate a callback, so only the timeout
        // moves it on.
        preloadValidAd();
        Activity loading = launchGate();
        idleUntilGateTime(7900);
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertTrue(loadedAd() != null);
        idleUntilGateTime(8100);
        assertWentToMain(loading);
        // The timeout shows the loaded ad, which clears the stored ad; MainActivity starts after
        // the ad is dismissed.
        assertNull("the ad was shown", loadedAd());
        assertEquals(List.of("launch {paywall=false}"), events());
    }
}
