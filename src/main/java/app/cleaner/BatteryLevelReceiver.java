/*
 * Receives battery broadcasts and turns the reported charge level into an AlarmTime, which it
 * publishes through a MutableLiveData. One receiver is kept in a static field and created lazily
 * by Companion.getInstance. Only the first broadcast schedules an alarm, because later broadcasts
 * see a stored value and are ignored. rescheduleAlarm recomputes the time from the stored level,
 * using a fresh random offset and the current CleanerPrefs mode flags.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.lifecycle.MutableLiveData;

import model.AlarmTime;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Random;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    private static BatteryLevelReceiver instance;
    /**
     * Null until the first schedule; once it holds a value, onReceive stops scheduling.
     */
    private final MutableLiveData<AlarmTime> levelData = new MutableLiveData<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Creates the shared receiver on the first call and returns that same object afterwards.
         */
        public final BatteryLevelReceiver getInstance() {
            if (BatteryLevelReceiver.getCachedInstance() == null) {
                BatteryLevelReceiver.setCachedInstance(new BatteryLevelReceiver(null));
            }
            BatteryLevelReceiver instance = BatteryLevelReceiver.getCachedInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    private BatteryLevelReceiver() {
    }

    public BatteryLevelReceiver(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final BatteryLevelReceiver getCachedInstance() {
        return instance;
    }

    public static final void setCachedInstance(BatteryLevelReceiver receiver) {
        instance = receiver;
    }

    /**
     * Converts the level to minutes at 13 per percent, then adds a random offset; the mode flags
     * choose the offset range and any extra hours.
     */
    private final void scheduleAlarm(int level) {
        Random random = new Random();
        int totalMinutes = level * 13;
        int offsetMinutes = random.nextInt(7);
        CleanerPrefs cleanerPrefs = CleanerPrefs.instance;
        // The checks run in this order, so if several flags are true, the last match (extreme)
        // sets extraHours. The offset is 0..29 whenever any flag is true, and 0..6 only when all
        // three are false.
        if (cleanerPrefs.isNormalMode()) {
            offsetMinutes = random.nextInt(30);
        }
        int extraHours = 0;
        if (cleanerPrefs.isUltraMode()) {
            extraHours = 3;
            offsetMinutes = random.nextInt(30);
        }
        if (cleanerPrefs.isExtremeMode()) {
            extraHours = 6;
            offsetMinutes = random.nextInt(30);
        }
        // E.g. level 50 in extreme mode: 650 minutes gives hour (650 + offset) / 60 + 6 and minute
        // (650 + offset) % 60.
        AlarmTime alarmTime = new AlarmTime(level, (totalMinutes + offsetMinutes) / 60 + extraHours, (totalMinutes + offsetMinutes) % 60);
        // LiveData.setValue must run on the main thread, so rescheduleAlarm must be called from it
        // too.
        levelData.setValue(alarmTime);
    }

    public final void rescheduleAlarm() {
        if (this.levelData.getValue() != null) {
            AlarmTime alarmTime = this.levelData.getValue();
            Intrinsics.checkNotNull(alarmTime);
            // Reuses the level from the last AlarmTime, so no new broadcast is needed to
            // recompute.
            scheduleAlarm(alarmTime.getLevel());
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing EXTRA_LEVEL yields 0, giving zero base minutes, so only the offset and extra
        // hours remain.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if (this.levelData.getValue() == null) {
            scheduleAlarm(level);
        }
    }
}
