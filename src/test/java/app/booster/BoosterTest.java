/*
 * Tests the Booster tab on MainActivity and the BoosterActivity it starts, with the activity
 * manager shadow reporting 8 GB of total memory and a chosen amount free. The first test follows a
 * boost from the tab's button through the timed removal of rows, the interstitial request and the
 * feature screen, then back to the tab. The second writes the "boostered" timestamp and resumes
 * the activity to check the ten-minute cooldown and the wave level. The third binds
 * BoostingAdapter rows directly. idle(ms) moves the main-looper clock so the timed steps run.
 */
package app.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.cleaner.CleanerPrefs;
import app.core.AdsManager;
import app.feature.FeatureFragment;

import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.booster.BoosterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The Booster tab and BoosterActivity, on 8 GB total memory. */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Memory is set before any activity is built, so the first layout already reads 3 GB free.
        setAvailableGb(3);
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        MainActivity.Companion.openFragment(null);
    }

    private void setAvailableGb(long gb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The L suffix matters: 8 << 30 in int arithmetic overflows, while 8L << 30 is 8192 MB in
        // bytes.
        info.totalMem = 8L << 30;
        info.availMem = gb << 30;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private static void idle(long ms) {
        // Advances the looper clock by ms and runs the tasks that fall due; idle(0) runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void boostButtonRunsTheBoostAndShowsTheFreedMemory() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle(0);
        // used 5120 MB, shown as if 80% of the free 3072 MB were taken too: 7578 MB, 92%
        assertEquals("7578 MB/ 8192 MB", text(main, R.id.tv_usage_text));
        assertEquals("92%", text(main, R.id.tv_percents));
        main.findViewById(R.id.btn_optimize).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BoosterActivity.class.getName(), intent.getComponent().getClassName());
        // 80% of the free 3072 MB is 2457.6, shown as 2458, and 5120 + 2458 = 7578 MB, or 92% of
        // 8192.
        assertEquals(2458L, intent.getLongExtra("junked", -1));

        BoosterActivity boost = Robolectric.buildActivity(BoosterActivity.class, intent).setup().get();
        RecyclerView actions = boost.findViewById(R.id.boost_actions_recycler);
        // Three seconds in, the boost is only partway: some of the rows are gone and the percent
        // is still between 2 and 99.
        idle(3000);
        int left = actions.getAdapter().getItemCount();
        assertTrue("rows left " + left, left > 0 && left < 5);
        int percent = Integer.parseInt(text(boost, R.id.percents).replace("%", ""));
        assertTrue("percent " + percent, percent > 1 && percent < 100);
        // Back is ignored while the boost runs, and the boosted flag is not set yet.
        boost.onBackPressed();
        assertFalse(boost.isFinishing());
        assertFalse(CleanerPrefs.instance.isBoostered());
        // Counted now so the check below proves that exactly one new interstitial request was
        // queued when the boost finished.
        int adCalls = AdsManager.getPendingCallbacks().size();

        // Twelve more seconds finish the boost: the list empties, the percent reaches 100 and the
        // done screen is shown.
        idle(12000);
        assertEquals(0, actions.getAdapter().getItemCount());
        assertEquals("100%", text(boost, R.id.percents));
        assertTrue(CleanerPrefs.instance.isBoostered());
        assertEquals("an interstitial is asked for", adCalls + 1, AdsManager.getPendingCallbacks().size());
        assertTrue(boost.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FeatureFragment);
        // The done text is formatted with the same 2458 that was passed as the "junked" extra.
        assertEquals(ctx.getString(R.string.boosting_done_text, "2458"), text(boost, R.id.done));
        assertEquals(ctx.getString(R.string.battery_features), text(boost, R.id.tv_feature));
        // Once the boost is done, back finishes the activity.
        boost.onBackPressed();
        assertTrue(boost.isFinishing());

        // After resuming, the tab shows the real usage of 5120 MB with no junk added, and the
        // button is disabled.
        mainController.pause().resume();
        Button button = main.findViewById(R.id.btn_optimize);
        assertFalse(button.isEnabled());
        assertEquals(ctx.getString(R.string.boosted), button.getText().toString());
        assertEquals("5120 MB/ 8192 MB", text(main, R.id.tv_usage_text));
    }

    @Test
    public void tabFollowsTheTenMinuteCooldownAndPicksTheWaveLevelByPercent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Button button = main.findViewById(R.id.btn_optimize);
        TextView percent = main.findViewById(R.id.tv_percents);
        long minute = 60_000L;

        // boosted 9 minutes ago: still boosted; 62% used gives level 2
        storeBoostedAt(System.currentTimeMillis() - 9 * minute, controller);
        assertFalse(button.isEnabled());
        // A disabled button is drawn at half alpha, and at full alpha once the boost is available
        // again.
        assertEquals(0.5f, button.getAlpha(), 0f);
        assertEquals(ctx.getString(R.string.boosted), button.getText().toString());
        // 5120 of 8192 MB is 62.5%, shown as 62; with 5 GB free, 3072 of 8192 is 37.5%, shown as
        // 37.
        assertEquals("62%", percent.getText().toString());
        assertEquals(Color.parseColor("#212121"), percent.getCurrentTextColor());
        assertEquals(R.raw.waves_boost_level2, waveLevel(main));

        // below half used: level 1
        setAvailableGb(5);
        storeBoostedAt(System.currentTimeMillis() - 9 * minute, controller);
        assertEquals("37%", percent.getText().toString());
        assertEquals(R.raw.waves_boost_level1, waveLevel(main));

        // boosted 11 minutes ago: boost again, level 3 whatever the percent
        storeBoostedAt(System.currentTimeMillis() - 11 * minute, controller);
        assertTrue(button.isEnabled());
        assertEquals(1f, button.getAlpha(), 0f);
        assertEquals(ctx.getString(R.string.boost), button.getText().toString());
        // Red #FF3741 marks a boost that is available again, against #212121 while still boosted.
        assertEquals(Color.parseColor("#FF3741"), percent.getCurrentTextColor());
        assertEquals(R.raw.waves_boost_level3, waveLevel(main));
    }

    private static void storeBoostedAt(long millis, ActivityController<MainActivity> controller) {
        // Writes the same "boostered" key that isBoostered reads, then resumes so the tab reads it
        // again.
        CleanerPrefs.instance.getPreferences().edit().putLong("boostered", millis).commit();
        controller.pause().resume();
    }

    private static int waveLevel(MainActivity main) {
        return ReflectionHelpers.getField(main.findViewById(R.id.animation), "animationResId");
    }

    @Test
    public void rowsFadeByPositionAndRemovingFromAnEmptyListIsHarmless() {
        BoostingAdapter adapter = new BoostingAdapter(new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f")));
        FrameLayout parent = new FrameLayout(ctx);
        // Alpha fades by position: 1, 0.6, 0.4 and 0.2 for rows 0 to 3, then 0.1 for row 4 and
        // every row after it.
        float[] alphas = {1f, 0.6f, 0.4f, 0.2f, 0.1f, 0.1f};
        for (int i = 0; i < alphas.length; i++) {
            BoostingAdapter.BoostViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals("row " + i, alphas[i], holder.getTextView().getAlpha(), 0f);
        }
        // Seven removals on six items, so the last one runs on an empty list and must not throw.
        for (int i = 0; i < 7; i++) adapter.removeFirstItem();
        assertEquals(0, adapter.getItemCount());
    }
}
