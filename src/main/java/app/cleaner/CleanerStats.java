package app.cleaner;

import android.content.SharedPreferences;

/**
 * Counts finished cleaning sessions in the cleaner preferences.
 */
public final class CleanerStats {

    private CleanerStats() {
    }

    public static final void recordSession() {
        SharedPreferences preferences = CleanerPrefs.instance.getPreferences();
        preferences.edit().putInt("sessions", preferences.getInt("sessions", 0) + 1).apply();
    }
}
