/*
 * Checks that starting the application object, under Robolectric, sets the app singleton, forces
 * light night mode and starts the subscription client with two product ids, finished setup and no
 * subscription. It also checks that analytics is configured to auto-track the app, and that the ad
 * error listener is queued until the loading screen creates the ads system. Private fields are
 * read by reflection, so renaming them in the production classes breaks this test without a
 * compile error.
 */
package com.obromex.fastclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.test.core.app.ApplicationProvider;

import com.obromex.fastclean.ui.loading.LoadingActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.InterstitialManager;
import app.core.AdsManager;
import app.core.SubscriptionManager;

/** What the application object sets up when the process starts. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void appStartSetsLightThemeBillingAnalyticsAndHandsTheAdErrorListenerToTheAdsManager() {
        MyApp app = ApplicationProvider.getApplicationContext();
        // Idling the main looper runs work the application posted during startup, so billing setup
        // has answered before its flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app, MyApp.Companion.getApp());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        SubscriptionManager billing = SubscriptionManager.Companion.getInstance(app);
        assertEquals(List.of("month", "year"), ReflectionHelpers.getField(billing, "skuIds"));
        assertTrue("billing answered", ReflectionHelpers.<Boolean>getField(billing, "setupFinished"));
        assertFalse(billing.isSubscribed());

        assertNotNull(YandexMetrica.activeConfig);
        assertSame(app, YandexMetrica.autoTrackedApplication);

        // the error listener waits for the ads system, which the launch gate starts
        assertNull(AdsManager.getAdManager());
        // Exactly one callback is queued: the listener hand-off waiting for an ad manager to
        // exist.
        assertEquals(1, AdsManager.getPendingCallbacks().size());
        // Only create() is needed, because the test expects the loading screen's onCreate to
        // install the ad manager and drain the queue.
        Robolectric.buildActivity(LoadingActivity.class).create();
        assertSame(ErrorLogger.instance, InterstitialManager.getErrorListener());
        assertTrue(AdsManager.getPendingCallbacks().isEmpty());
    }
}
