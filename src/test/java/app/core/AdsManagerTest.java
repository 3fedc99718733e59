package app.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.ads.InterstitialManager;
import app.cleaner.AdPreloader;

import com.google.android.gms.AdView;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The ads plumbing as the launch gate and the runner screens call it (ads SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private static final String VALID = "ca-app-pub-3940256099942544/1033173712";
    private final AdsManager ads = AdsManager.INSTANCE;
    private Activity activity;

    /** Records the listener calls in order. */
    static final class Events extends ArrayList<String> implements AdsListener {
        public void onAdDismissed() { add("dismissed"); }
        public void onAdFailed() { add("failed"); }
        public void onAdLoaded() { add("loaded"); }
        public void onAdShowed() { add("showed"); }
    }

    @Before
    public void setUp() {
        // Fresh, uninitialised ads state; MyApp's queued (or already set) error listener is kept.
        ReflectionHelpers.setStaticField(AdsManager.class, "adManager", null);
        ReflectionHelpers.setStaticField(AdsManager.class, "initStarted", false);
        for (String flag : new String[] {"loading", "adCompleted", "showWhenLoaded"}) {
            ReflectionHelpers.setStaticField(InterstitialManager.class, flag, false);
        }
        ReflectionHelpers.setStaticField(InterstitialManager.class, "loadedAd", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callsWaitForInitializeThenRunAndTheBannerLoads() {
        AdView banner = new AdView(activity, null);
        Events events = new Events();
        ads.registerBanner(banner);
        ads.showAds(activity, events, false);
        idle();
        assertEquals(0, banner.getChildCount());
        assertTrue(events.isEmpty());

        ads.initialize(activity, false);
        idle();
        assertSame(InterstitialManager.instance, AdsManager.getAdManager());
        assertTrue(AdsManager.getPendingCallbacks().isEmpty());
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(asList("dismissed"), events); // no ad loaded: dismissed at once
    }

    @Test
    public void showWhenLoadedWaitsForAValidPreloadThenReportsShownThenDismissed() {
        ads.initialize(activity, false);
        Events events = new Events();
        ads.showAds(activity, events, true);
        idle();
        assertTrue(events.isEmpty());
        List<String> fallback = new ArrayList<>();
        ads.showAdByKey(activity, VALID, () -> { fallback.add("run"); return kotlin.Unit.INSTANCE; });
        idle(); // the preload keeps the waiting show's listener
        assertEquals(asList("loaded", "showed", "dismissed"), events);
        assertTrue(fallback.isEmpty());

    }

    @Test
    public void failedPreloadTriesTheKeyThenBothFallbacksReportingEachError() {
        ads.initialize(activity, false);
        Events events = new Events();
        YandexMetrica.reportedEvents.clear();
        AdPreloader.instance.loadWithFallback(activity, "bad_key");
        ads.setAdsListener(events); // as LoadingActivity does after the preload
        idle();
        assertEquals(asList("failed"), events); // each retry drops the listener

        assertEquals("[preload_key_error {trying=0}, preload_key_error {trying=1}, preload_key_error {trying=2}]",
                YandexMetrica.reportedEvents.toString());
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("!!!")) {
            if (item.type == Log.ERROR && item.msg.startsWith("Error. Type = inter. Key = ")) errors.add(item.msg.substring(27));
        }
        List<String> keys = asList("bad_key", (String) AdPreloader.getAdUnitIds().get(0), (String) AdPreloader.getAdUnitIds().get(1));
        assertEquals(errors.toString(), 3, errors.size());
        for (int i = 0; i < 3; i++) assertTrue(errors.get(i), errors.get(i).startsWith(keys.get(i) + ". Code = 1 = "));

        Events show = new Events();
        ads.showAds(activity, show, true); // after a failed load: dismissed at once
        idle();
        assertEquals(asList("dismissed"), show);
    }

    @Test
    public void aShowWaitingForALoadThatFailsIsDismissedAndALaterLoadDoesNotShowTheAd() {
        ads.initialize(activity, false);
        Events events = new Events();
        ads.showAds(activity, events, true);
        idle(); // the show waits for a load
        ads.showAdByKey(activity, "bad_key", null);
        idle();
        assertEquals(asList("failed", "dismissed"), events);
        ads.showAdByKey(activity, VALID, null);
        idle();
        assertEquals(asList("failed", "dismissed"), events);
        assertNotNull("loaded, not shown", ReflectionHelpers.getStaticField(InterstitialManager.class, "loadedAd"));
    }

    @Test
    public void subscribedUsersGetAnImmediateDismissNoAdAndNoBanner() {
        activity.getSharedPreferences("subscription", 0).edit().putBoolean("has_subscription", true).commit();
        ads.initialize(activity, false);
        AdView banner = new AdView(activity, null);
        ads.registerBanner(banner);
        assertEquals(View.GONE, banner.getVisibility());
        Events events = new Events();
        ads.showAdByKey(activity, VALID, null);
        ads.showAds(activity, events, true);
        idle();
        assertEquals(asList("dismissed"), events);
        assertNull(ReflectionHelpers.getStaticField(InterstitialManager.class, "loadedAd"));
    }
}
