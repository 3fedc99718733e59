/*
 * Drives the app's non-launcher entry points through Robolectric: a power-connected broadcast, the
 * alarm receiver and three other declared receivers, plus the layout of a test screen. Broadcasts
 * run only when the main looper is idled. After that, the test inspects the started activities and
 * posted notifications that the shadows recorded. For AppListener, BoosterReceiver and
 * JunkReceiver, the test checks only that they are declared and run without throwing; their
 * effects are not asserted.
 */
package com.obromex.fastclean.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.TestActivity;
import com.obromex.fastclean.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The entry points other than the launcher. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void chargerConnectedOpensTheMainScreenInANewTask() {
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Broadcasts are queued on the main looper; without idling, no receiver runs and no
        // activity is recorded as started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // assertEquals on the whole flag set requires NEW_TASK and no other flag, since the
        // receiver starts the activity from outside any task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void alarmPostsTheReminderThatOpensTheSplashScreen() {
        app.sendBroadcast(new Intent(app, AlarmBroadCastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // getNotification(0) looks up the notification posted with id 0, so the receiver must post
        // with that id.
        Notification reminder = shadowOf(manager).getNotification(0);
        assertNotNull(reminder);
        assertEquals("com.booster.channel", reminder.getChannelId());
        // The channel must be registered as well as named on the notification, because from
        // Android 8 a notification on an unknown channel is not shown.
        assertNotNull(manager.getNotificationChannel("com.booster.channel"));
        assertEquals(app.getString(R.string.title_notefication), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.detail_notification), reminder.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent unwraps the pending content intent, showing that tapping the reminder
        // opens the splash screen.
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void otherReceiversAreDeclaredAndRunAndTheTestScreenShowsItsLayout() throws Exception {
        PackageManager pm = app.getPackageManager();
        for (Class<?> receiver : new Class<?>[]{AppListener.class, BoosterReceiver.class, JunkReceiver.class}) {
            // getReceiverInfo throws NameNotFoundException for an undeclared component, which is
            // why the method declares throws Exception.
            assertNotNull(pm.getReceiverInfo(new ComponentName(app, receiver), 0));
        }
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        List<String> takers = new ArrayList<>();
        for (ResolveInfo info : pm.queryBroadcastReceivers(added, 0)) takers.add(info.activityInfo.name);
        // Only AppListener may resolve a package-added broadcast with a package URI; any other
        // receiver that subscribes to it makes the list longer and fails this check.
        assertEquals(List.of(AppListener.class.getName()), takers);
        app.sendBroadcast(added);
        app.sendBroadcast(new Intent(app, BoosterReceiver.class));
        app.sendBroadcast(new Intent(app, JunkReceiver.class));
        // One idle delivers all three queued broadcasts; the test passes as long as none of them
        // throws.
        shadowOf(Looper.getMainLooper()).idle();

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewGroup content = test.findViewById(android.R.id.content);
        // The activity's inflated root is the first child of the content frame, and it must hold a
        // ViewPager2 with id vp_pager.
        assertTrue(content.getChildAt(0).findViewById(R.id.vp_pager) instanceof ViewPager2);
    }
}
