/*
 * Chains ad requests through AdsManager.showAdByKey, starting with the caller's key and then
 * trying each entry of adUnitIds in turn. Each request is given a Function0 callback. When that
 * callback is invoked, it reports a "preload_key_error" event to YandexMetrica with the attempt
 * index, logs, and starts the next request. Each callback carries the same Activity forward, and
 * the third one only reports, which ends the chain.
 */
package app.cleaner;

import android.app.Activity;
import android.util.Log;

import com.yandex.metrica.YandexMetrica;

import app.core.AdsManager;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AdPreloader {
    public static final AdPreloader instance = new AdPreloader();
    /**
     * The chain reads index 0 and index 1 directly, so this list must hold at least two entries.
     */
    private static final List<String> adUnitIds = CollectionsKt.listOf(new String[]{"YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"});

    private AdPreloader() {
    }

    public static final List<String> getAdUnitIds() {
        return adUnitIds;
    }

    /**
     * Tries the given key first. Each callback handed to showAdByKey reports its "trying" index and
     * moves on to the next unit ID.
     */
    public final void loadWithFallback(Activity activity, String key) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "key");
        AdsManager.INSTANCE.showAdByKey(activity, key, new FirstLoadAttempt(activity));
    }

    /**
     * Callback for the caller's key; it keeps the Activity so the retry runs on the same one.
     */
    static final class FirstLoadAttempt extends Lambda implements Function0 {
        final Activity activity;

        FirstLoadAttempt(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            attemptFirstLoad();
            // Function0 needs a return value, so Unit.INSTANCE stands for "no result".
            return Unit.INSTANCE;
        }

        public final void attemptFirstLoad() {
            YandexMetrica.reportEvent("preload_key_error", MapsKt.mapOf(TuplesKt.to("trying", 0)));
            Log.e("!!!", "first error");
            // Retries with the first listed unit ID and chains SecondLoadAttempt as that request's
            // callback.
            AdsManager.INSTANCE.showAdByKey(this.activity, AdPreloader.getAdUnitIds().get(0), new SecondLoadAttempt(this.activity));
        }

    }

    static final class SecondLoadAttempt extends Lambda implements Function0 {
        final Activity activity;

        SecondLoadAttempt(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            attemptSecondLoad();
            return Unit.INSTANCE;
        }

        public final void attemptSecondLoad() {
            Log.e("!!!", "second error");
            YandexMetrica.reportEvent("preload_key_error", MapsKt.mapOf(TuplesKt.to("trying", 1)));
            // Last request: its callback is the shared ThirdErrorReport, which needs no Activity
            // because it starts no further request.
            AdsManager.INSTANCE.showAdByKey(this.activity, AdPreloader.getAdUnitIds().get(1), ThirdErrorReport.instance);
        }
    }

    static final class ThirdErrorReport extends Lambda implements Function0 {
        public static final ThirdErrorReport instance = new ThirdErrorReport();

        ThirdErrorReport() {
            super(0);
        }

        @Override
        public Object invoke() {
            reportThirdError();
            return Unit.INSTANCE;
        }

        public final void reportThirdError() {
            // Index 2 marks the end of the chain; nothing more is requested after this report.
            YandexMetrica.reportEvent("preload_key_error", MapsKt.mapOf(TuplesKt.to("trying", 2)));
            Log.e("!!!", "Third error");
        }
    }

}
