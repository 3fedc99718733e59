/*
 * Counts the log lines tagged "Startup" that one StartupInitializer.initialize call produces once
 * the main looper is drained. That count stands for how often the follow-up ran. Three contexts
 * take the task to success, failure and cancellation, and each case is expected to log two lines.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializerTest {
    // Times the follow-up ran once the task's listeners were called.
    private static long followUps(Context context) {
        // Clearing the shadow log first makes each count cover only this call.
        ShadowLog.clear();
        new StartupInitializer().initialize(context);
        // Draining the looper runs the listeners posted to the main thread before the logs are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Startup").size();
    }

    @Test
    public void followUpRunsOnSuccessFailureAndCancel() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(2, followUps(app)); // complete + success
        // A string stored under "enabled" in the "startup" preferences is the case the test labels
        // as failure.
        app.getSharedPreferences("startup", Context.MODE_PRIVATE).edit().putString("enabled", "x").commit();
        assertEquals(2, followUps(app)); // complete + failure
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A finished activity used as the context is the cancellation case.
        activity.finish();
        assertEquals(2, followUps(activity)); // complete + cancel
    }
}
