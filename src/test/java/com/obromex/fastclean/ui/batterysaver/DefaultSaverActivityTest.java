/*
 * Runs the battery saving screen in FULL mode on a Robolectric device prepared with Wi-Fi,
 * Bluetooth, brightness 200 and one extra installed app, then steps the fake clock to watch each
 * action apply. The battery receiver's private levelData estimate is read by reflection before and
 * after the run, to check that finishing adds six hours. A second test denies the write-settings
 * app op and checks that the screen asks for the settings page, and that a refusal closes it
 * without changing any setting or mode. Preferences are cleared before each test so the mode flags
 * start unset.
 */
package com.obromex.fastclean.ui.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obromex.fastclean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.cleaner.BatteryLevelReceiver;
import app.cleaner.CleanerPrefs;
import app.core.AdsManager;
import battery.BatteryMode;

/** The saving run, started from the intent the Battery tab's Optimize button starts. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSaverActivityTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Before
    public void deviceWithEverythingOn() {
        // commit rather than apply, so the clear is written before the mode flags are read.
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        // Sync starts off, so finding it on after setup shows the screen turned it on.
        ContentResolver.setMasterSyncAutomatically(false);
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.requestedPermissions = new String[] {Manifest.permission.INTERNET};
        chat.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        // This installed package is the one the fourth step is expected to kill.
        shadowOf(app.getPackageManager()).installPackage(chat);
    }

    @Test
    public void fullModeAppliesOneActionPerStepThenShowsTheResult() {
        BatteryLevelReceiver receiver = BatteryLevelReceiver.Companion.getInstance();
        // A level of 50 gives an estimate from 650 to 679 minutes: 50 times 13 plus 0 to 29.
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        assertTrue(estimateMinutes(receiver) >= 650 && estimateMinutes(receiver) < 680); // 50 * 13 + 0-29
        Intent start = DefaultSaverActivity.Companion.createIntent(app, BatteryMode.FULL);
        Activity saver = Robolectric.buildActivity(DefaultSaverActivity.class, start).setup().get();
        // Sync is already on right after setup, before any step runs.
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        RecyclerView list = saver.findViewById(R.id.battery_actions_recycler);
        // Five pending actions are listed, and each step removes one.
        assertEquals(5, list.getAdapter().getItemCount());

        step();
        assertEquals(4, list.getAdapter().getItemCount());
        // After one step Wi-Fi is off but brightness is still 200, which shows the actions apply
        // one at a time in list order.
        assertFalse(wifi.isWifiEnabled());
        assertEquals(200, brightness());
        step();
        assertEquals(0, brightness());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        step();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        step();
        // The fourth step kills the background processes of com.example.chat, as recorded by the
        // ActivityManager shadow.
        assertEquals("com.example.chat", killed());
        // The recorded package is reset to null, so the next check proves the fifth step killed
        // the package again.
        ReflectionHelpers.setStaticField(ShadowActivityManager.class, "backgroundPackage", null);
        step();
        assertEquals("com.example.chat", killed());
        assertEquals(0, list.getAdapter().getItemCount());
        // Mid-run the label shows one or two digits, so the run has not reached 100% yet.
        assertTrue(percent(saver).matches("[1-9][0-9]?%"));
        // The queued ad callbacks are counted now, to show that finishing the run queues exactly
        // one more.
        int askedAds = AdsManager.getPendingCallbacks().size();

        // Robolectric's frame callbacks stretch the fake clock a little past the 8 s of the run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("100%", percent(saver));
        assertTrue(CleanerPrefs.instance.isExtremeMode());
        assertFalse(CleanerPrefs.instance.isNormalMode());
        assertFalse(CleanerPrefs.instance.isUltraMode());
        // Extreme mode adds 360 minutes, moving the range from 650–679 to 1010–1039.
        assertTrue(estimateMinutes(receiver) >= 650 + 360 && estimateMinutes(receiver) < 680 + 360); // extreme: + 6 h
        assertEquals(askedAds + 1, AdsManager.getPendingCallbacks().size());
        TextView done = saver.findViewById(R.id.done);
        // For FULL mode, the done text is the string resource formatted with "Maximum".
        assertEquals(app.getString(R.string.battery_done_text, "Maximum"), done.getText().toString());
    }

    @Test
    public void withoutWriteSettingsItAsksForTheSettingsScreenAndARefusalCloses() {
        // MODE_ERRORED on WRITE_SETTINGS for the app's own uid and package makes it look unable to
        // change system settings.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity saver = Robolectric.buildActivity(DefaultSaverActivity.class,
                DefaultSaverActivity.Companion.createIntent(app, BatteryMode.FULL)).setup().get();
        Intent asked = shadowOf(saver).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        // The package URI makes the system open this app's own write-settings page.
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        assertEquals(app.getString(R.string.allow_write_settings), ShadowToast.getTextOfLatestToast());
        // The screen stays open while it waits for the settings result.
        assertFalse(saver.isFinishing());

        // A cancelled result from the settings page makes the activity finish itself.
        shadowOf(saver).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertTrue(saver.isFinishing());
        // Idling 10 s, longer than a full 8 s run, shows that no timed action fires after the
        // refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(wifi.isWifiEnabled());
        assertFalse(CleanerPrefs.instance.isExtremeMode());
    }

    /**
     * Each step is 1.6 s of fake time, so five steps cover the 8 s run with one action per step.
     */
    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static String percent(Activity saver) {
        return ((TextView) saver.findViewById(R.id.percents)).getText().toString();
    }

    private String killed() {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    private int brightness() {
        return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /**
     * Turns the estimate's hour and minute into total minutes; for example, 11 h 5 min gives 665.
     */
    private static int estimateMinutes(BatteryLevelReceiver receiver) {
        Object estimate = ReflectionHelpers.<androidx.lifecycle.MutableLiveData<?>>getField(receiver, "levelData").getValue();
        return 60 * (int) ReflectionHelpers.getField(estimate, "hour") + (int) ReflectionHelpers.getField(estimate, "minute");
    }
}
