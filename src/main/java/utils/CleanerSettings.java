package utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import app.cleaner.CleanerPrefs;
import com.obromex.fastclean.MyApp;

/**
 * Applies the battery saver's device settings. Brightness and Wi-Fi need WRITE_SETTINGS and
 * CHANGE_WIFI_STATE; Bluetooth needs BLUETOOTH_ADMIN.
 */
public final class CleanerSettings {
    private CleanerSettings() {
    }

    // Only records the choice; the caller switches master sync itself.
    public static void setSyncEnabled(Context context, boolean enabled) {
        CleanerPrefs.instance.getPreferences().edit().putBoolean("sync_enabled", enabled).apply();
    }

    public static void disableWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
    }

    public static void setBrightness(int brightness) {
        Settings.System.putInt(MyApp.Companion.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static void disableBluetooth(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.disable();
        }
    }
}
