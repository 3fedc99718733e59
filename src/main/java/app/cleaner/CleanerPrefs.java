/*
 * Wraps the private SharedPreferences file "cleaner_prefs", which is opened from the application
 * when the class loads. The boostered, cleaned and cooled states are stored as timestamps and
 * count as active for ten minutes after they are set. The mode is kept as three booleans, with
 * normal on by default. The garbage size is a random number created lazily; resetAfterClean zeroes
 * it, and the cleaned timestamp it writes blocks a new value during the cooldown.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import battery.BatteryMode;
import com.obromex.fastclean.MyApp;
import random.RandomUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CleanerPrefs {
    public static final CleanerPrefs instance = new CleanerPrefs();
    private static final long cooldownMillis = TimeUnit.MINUTES.toMillis(10);
    /**
     * Opened during class initialization, so MyApp's application must exist before CleanerPrefs is
     * first touched.
     */
    private static final SharedPreferences prefs = MyApp.Companion.getApp().getSharedPreferences("cleaner_prefs", Context.MODE_PRIVATE);

    private CleanerPrefs() {
    }

    // Uses true for the flag when bit 0 of the mask is set
    public static void setBoosteredDefault(CleanerPrefs cleanerPrefs, boolean boostered, int mask, Object marker) {
        cleanerPrefs.setBoostered((mask & 1) != 0 ? true : boostered);
    }

    public final int getGarbageSize() {
        // Generates a value only when none is stored and no clean happened within the cooldown, so
        // a 0 written by resetAfterClean stays 0 for ten minutes.
        if (prefs.getInt("garbage_size", 0) == 0 && !isCleaned()) {
            prefs.edit().putInt("garbage_size", RandomUtils.instance.randomInRange(500, 1500)).apply();
        }

        return prefs.getInt("garbage_size", 0);
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences preferences = prefs;
        Intrinsics.checkNotNullExpressionValue(preferences, "preferences");
        return preferences;
    }

    public final String getModeName() {
        // Falls back to the NORMAL constant's name when no mode name has been saved.
        return prefs.getString("mode_name", BatteryMode.NORMAL.name());
    }

    public final long getCooldownMillis() {
        return cooldownMillis;
    }

    public final boolean isExtremeMode() {
        return prefs.getBoolean("extreme_mode_b", false);
    }

    public final boolean isNormalMode() {
        return prefs.getBoolean("normal_mode_b", true);
    }

    public final boolean isUltraMode() {
        return prefs.getBoolean("ultra_mode_b", false);
    }

    public final boolean isBoostered() {
        // Set at time T, this reads true until T plus 600000 ms; an unset key reads 0, so it is
        // false.
        return prefs.getLong("boostered", 0L) + cooldownMillis > System.currentTimeMillis();
    }

    public final boolean isCleaned() {
        return prefs.getLong("cleaned", 0L) + cooldownMillis > System.currentTimeMillis();
    }

    public final boolean isCooled() {
        return prefs.getLong("cooled", 0L) + cooldownMillis > System.currentTimeMillis();
    }

    public final boolean isFirstLaunch() {
        return prefs.getBoolean("first_launch", true);
    }

    public final void setExtremeMode() {
        // Clears the other two mode flags in the same edit, so of the three only extreme reads
        // true.
        prefs.edit().putBoolean("normal_mode_b", false).putBoolean("ultra_mode_b", false).putBoolean("extreme_mode_b", true).apply();
    }

    public final void setBoostered(boolean boostered) {
        long timestamp;
        if (boostered) {
            timestamp = System.currentTimeMillis();
        } else {
            // Storing 0 makes isBoostered false at once, because 0 plus the cooldown is long past.
            timestamp = 0L;
        }

        prefs.edit().putLong("boostered", timestamp).apply();
    }

    public final void resetAfterClean() {
        prefs.edit().putInt("garbage_size", 0).apply();
        prefs.edit().putLong("cleaned", System.currentTimeMillis()).apply();
    }

    public final void markCooled() {
        prefs.edit().putLong("cooled", System.currentTimeMillis()).apply();
    }

    public final void setLastChosenMode(String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        prefs.edit().putString("lastChoosenMode", mode).apply();
    }

    public final void setModeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        prefs.edit().putString("mode_name", name).apply();
    }
}
