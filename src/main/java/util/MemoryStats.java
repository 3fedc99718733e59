/*
 * Reads a fresh ActivityManager.MemoryInfo on each call and scales its byte counts.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;

import com.obromex.fastclean.MyApp;

/**
 * Device memory figures: total RAM in kB and used RAM in MB.
 */
public final class MemoryStats {
    public static final MemoryStats INSTANCE = new MemoryStats();

    private MemoryStats() {
    }

    private final ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager activityManager = (ActivityManager) MyApp.Companion.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public final long getTotalRam() {
        // Converts bytes to kB: 4,294,967,296 bytes gives 4,194,304.
        return getMemoryInfo().totalMem / 1024;
    }

    public final long getUsedRam() {
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
        // Used memory is total minus available, in MB: 4 GiB total with 1 GiB free leaves
        // 3,221,225,472 bytes, which is 3072.
        return (memoryInfo.totalMem - memoryInfo.availMem) / (1024 * 1024);
    }
}
