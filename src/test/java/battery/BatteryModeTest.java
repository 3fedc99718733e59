/*
 * Each test clears the cleaner preferences and drops the static BatteryLevelReceiver instance.
 * BatteryLevels and the modes therefore see no saved selection, and the receiver holds no estimate
 * from an earlier test. Fake packages are installed through the shadow package manager, and the
 * package the app killed is read back from the shadow activity manager. The receiver's estimate is
 * read through reflection from its private levelData.
 */
package battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import app.battery.BatteryLevels;
import app.cleaner.BatteryLevelReceiver;
import app.cleaner.CleanerPrefs;

/** The rules the battery jobs rest on: modes, the custom selection, the battery actions, mode flags, the estimate. */
@RunWith(RobolectricTestRunner.class)
public class BatteryModeTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void freshPrefs() {
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        // Nulling the static field makes Companion.getInstance build a new receiver, so no level
        // survives from another test.
        ReflectionHelpers.setStaticField(BatteryLevelReceiver.class, "instance", null);
    }

    @Test
    public void eachModeHasItsActionsAndImpact() {
        assertEquals(Arrays.asList(BatteryAction.Bluetooth, BatteryAction.NetworkOverload), BatteryMode.NORMAL.getItems());
        assertEquals(35, BatteryMode.NORMAL.getTotalImpact());
        assertEquals(Arrays.asList(BatteryAction.Bluetooth, BatteryAction.BackgroundProcess, BatteryAction.WIFI), BatteryMode.MEDIUM.getItems());
        assertEquals(55, BatteryMode.MEDIUM.getTotalImpact());
        assertEquals(Arrays.asList(BatteryAction.values()), BatteryMode.FULL.getItems());
        assertEquals(90, BatteryMode.FULL.getTotalImpact());
        // CUSTOM has no actions, and a total of 0, until a selection is saved.
        assertEquals(Collections.emptyList(), BatteryMode.CUSTOM.getItems());
        assertEquals(0, BatteryMode.CUSTOM.getTotalImpact());
    }

    @Test
    public void customModeReadsTheSavedSelection() {
        // Saved ids come back in the order given and map to actions in that order: 4 to WIFI, 0 to
        // Bluetooth and 2 to NetworkOverload.
        BatteryLevels.instance.saveSelectedItems(Arrays.asList(4, 0, 2));
        assertEquals(Arrays.asList(4, 0, 2), BatteryLevels.instance.getSelectedActionIds());
        assertEquals(Arrays.asList(BatteryAction.WIFI, BatteryAction.Bluetooth, BatteryAction.NetworkOverload), BatteryMode.CUSTOM.getItems());
        assertEquals(55, BatteryMode.CUSTOM.getTotalImpact());
        // describeItems joins each action's label in selection order with ", ".
        assertEquals("Turn off Wi-Fi, Turn off Bluetooth, Limit network use", BatteryMode.CUSTOM.describeItems(app));
        // Saving an empty list brings the custom total back to 0.
        BatteryLevels.instance.saveSelectedItems(Collections.<Integer>emptyList());
        assertEquals(0, BatteryMode.CUSTOM.getTotalImpact());
    }

    @Test
    public void killsBackgroundProcessesOfInstalledAppsAndForNetworkOnlyOfThoseUsingIt() {
        // An app that does not request INTERNET is ignored by the network limit but is killed by
        // killBackgroundProcesses.
        install("com.example.offline", false);
        BatteryLevels.instance.limitNetworkOverload();
        assertNull(killed());
        BatteryLevels.instance.killBackgroundProcesses();
        assertEquals("com.example.offline", killed());
        install("com.example.chat", true);
        // Clears the shadow's recorded package, so the next check sees only what the following
        // call kills.
        ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowActivityManager.class, "backgroundPackage", null);
        BatteryLevels.instance.limitNetworkOverload();
        // The package that requests a granted INTERNET permission is the one the network limit
        // kills.
        assertEquals("com.example.chat", killed());
    }

    @Test
    public void extremeModeClearsTheOtherModeFlags() {
        assertTrue(CleanerPrefs.instance.isNormalMode());
        // The ultra flag is set directly so the test can show that setExtremeMode clears it.
        CleanerPrefs.instance.getPreferences().edit().putBoolean("ultra_mode_b", true).commit();
        CleanerPrefs.instance.setExtremeMode();
        assertTrue(CleanerPrefs.instance.isExtremeMode());
        assertFalse(CleanerPrefs.instance.isNormalMode());
        assertFalse(CleanerPrefs.instance.isUltraMode());
    }

    @Test
    public void firstLevelBroadcastBecomesTheEstimateAndASecondDoesNotChangeIt() {
        BatteryLevelReceiver receiver = BatteryLevelReceiver.Companion.getInstance();
        // The first battery-changed broadcast, with level 50, stores an estimate whose level field
        // is 50.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        Object first = estimate(receiver);
        assertEquals(50, (int) ReflectionHelpers.getField(first, "level"));
        // A fresh install counts as normal mode: 650 minutes plus a random offset of 0-29; each re-roll keeps that.
        for (int i = 0; i < 50; i++) {
            Object estimate = estimate(receiver);
            // Minutes are 60 * hour + minute; for example, 10 h 50 m is 650, the lowest allowed
            // value.
            int minutes = 60 * (int) ReflectionHelpers.getField(estimate, "hour") + (int) ReflectionHelpers.getField(estimate, "minute");
            assertTrue("minutes " + minutes, minutes >= 650 && minutes < 680);
            // Each call re-rolls the estimate, so fifty rounds give an offset outside 0-29 many
            // chances to show.
            receiver.rescheduleAlarm();
        }
        first = estimate(receiver);
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20));
        // A second broadcast, with level 20, leaves an estimate equal to the one before it.
        assertEquals(first, estimate(receiver));
    }

    /**
     * Current value of the receiver's private levelData LiveData, or null if it was never set.
     */
    private static Object estimate(BatteryLevelReceiver receiver) {
        return ReflectionHelpers.<MutableLiveData<?>>getField(receiver, "levelData").getValue();
    }

    /**
     * Registers a package with the shadow package manager; with usesNetwork it also requests
     * INTERNET and marks that permission granted.
     */
    private void install(String packageName, boolean usesNetwork) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        if (usesNetwork) {
            info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Package most recently recorded by the shadow activity manager as killed, or null if none is
     * recorded.
     */
    private String killed() {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }
}
