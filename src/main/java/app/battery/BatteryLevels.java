package app.battery;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.obromex.fastclean.MyApp;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.AppScanner;
import app.cleaner.CleanerPrefs;
import battery.BatteryAction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Battery level, the custom-mode selection, and the two battery actions that have no settings API.
 */
public final class BatteryLevels {
    public static final BatteryLevels instance = new BatteryLevels();
    /**
     * The custom selection is stored as the action ids joined with ",", in the order they were
     * checked.
     */
    private static final String selectedItemsKey = "custom_items";

    private BatteryLevels() {
    }

    /**
     * Reads the sticky ACTION_BATTERY_CHANGED broadcast. Gives -1 when there is none.
     */
    public final int getLevel() {
        Intent batteryStatus = MyApp.Companion.getApp().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return -1;
        }
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    /**
     * apply() updates the in-memory preferences at once, so getSelectedActionIds sees the new list
     * right after this returns.
     */
    public final void saveSelectedItems(List<Integer> selectedItems) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        CleanerPrefs.instance.getPreferences().edit().putString(selectedItemsKey, TextUtils.join(",", selectedItems)).apply();
    }

    /**
     * The saved selection in the order it was saved; empty when nothing was saved.
     */
    public final List<Integer> getSelectedActionIds() {
        String saved = CleanerPrefs.instance.getPreferences().getString(selectedItemsKey, "");
        ArrayList<Integer> ids = new ArrayList<>();
        if (saved.length() == 0) {
            return ids;
        }
        for (String id : saved.split(",")) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }

    /**
     * Sums the impacts of the selected actions, each action counted once.
     */
    public final int getCustomImpact() {
        List<Integer> selectedIds = getSelectedActionIds();
        int impact = 0;
        for (BatteryAction action : BatteryAction.values()) {
            if (selectedIds.contains(action.getActionId())) {
                impact += action.getImpact();
            }
        }
        return impact;
    }

    /**
     * Kills the background processes of every installed app that AppScanner returns.
     */
    public final void killBackgroundProcesses() {
        Context context = MyApp.Companion.getApp();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo info : AppScanner.instance.scanInstalled(context)) {
            activityManager.killBackgroundProcesses(info.packageName);
        }
    }

    /**
     * Kills the background processes of the installed apps that hold the INTERNET permission.
     */
    public final void limitNetworkOverload() {
        Context context = MyApp.Companion.getApp();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        for (ApplicationInfo info : AppScanner.instance.scanInstalled(context)) {
            if (packageManager.checkPermission(Manifest.permission.INTERNET, info.packageName) == PackageManager.PERMISSION_GRANTED) {
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
    }
}
