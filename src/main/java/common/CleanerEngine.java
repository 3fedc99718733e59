package common;

import app.cleaner.CleanerPrefs;

public final class CleanerEngine {
    private CleanerEngine() {
    }

    /**
     * Forgets everything the cleaner has stored (garbage size, clean/boost/cool times, modes), so
     * the next read starts from the defaults.
     */
    public static void reset() {
        CleanerPrefs.instance.getPreferences().edit().clear().apply();
    }
}
