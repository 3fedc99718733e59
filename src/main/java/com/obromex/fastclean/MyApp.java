/*
 * Sets up process-wide state once, when the application starts. It fixes the app to day mode, lets
 * vector drawables load from resources, stores itself in a static field, starts
 * SubscriptionManager with two product ids, activates AppMetrica with activity auto-tracking, and
 * routes ad errors to ErrorLogger. Other code reaches the application object through getInstance
 * or Companion.getApp, and both depend on onCreate having stored it first.
 */
package com.obromex.fastclean;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.AdsManager;
import app.core.SubscriptionManager;

public final class MyApp extends Application {

    private static MyApp instance;
    /**
     * Returns null until onCreate has run, because the field is only assigned there.
     */
    public static final MyApp getInstance() {
        return instance;
    }

    public static final Companion Companion = new Companion(null);

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unlike getInstance, this throws UninitializedPropertyAccessException when called before
         * onCreate, instead of handing back null.
         */
        public final MyApp getApp() {
            MyApp app = MyApp.getInstance();
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sInstance");
            }
            return app;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Forcing day mode here, before any activity is created, applies the choice to every
        // activity the app opens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Assigned before the managers below are set up, so any of them that reads getInstance or
        // Companion.getApp during setup sees this object rather than null.
        instance = this;
        SubscriptionManager.Companion.getInstance(this).initialize(this, "month", "year");

        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
        // Throws NullPointerException if the builder returned null, so activate is never called
        // with a missing config.
        Intrinsics.checkNotNullExpressionValue(config, "newConfigBuilder(BuildConfig.APPMETRICA).build()");
        YandexMetrica.activate(this, config);
        YandexMetrica.enableActivityAutoTracking(this);
        // Any ad failure reported through this callback is now written to the Android error log.
        AdsManager.INSTANCE.setOnAdsError(ErrorLogger.instance);
    }

}
