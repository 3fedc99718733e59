/*
 * Drives the Battery tab of MainActivity through its views under Robolectric. Before each test,
 * preferences are cleared, a sticky battery-changed broadcast at level 55 is sent, the activity is
 * built, the navigation pager is moved to page 1 and the BatterySaverFragment's root view is kept
 * in page. The text, click and levelAnimation helpers all look views up in that root. Clicks idle
 * the main looper so posted UI work lands before the asserts, and level changes are re-read by
 * cycling pause and resume.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.batterysaver.DefaultSaverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.cleaner.CleanerPrefs;

/** The Battery tab of MainActivity, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverFragmentTest {
    /**
     * Kept so a test can pause and resume the activity after changing the sticky battery level.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Stays null if no BatterySaverFragment is found, and every helper lookup then throws a
     * NullPointerException.
     */
    private View page;

    @Before
    public void openBatteryTab() {
        // CleanerPrefs.instance is shared across tests, so a mode stored by an earlier test would
        // otherwise still be there.
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        // Sent before setup so the tab reads 55 when it is first created.
        setLevel(55);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.vp_navigation)).setCurrentItem(1);
        // Lets the page switch attach its fragment before the fragment list is searched.
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BatterySaverFragment) page = f.requireView();
        }
    }

    @Test
    public void batteryTabShowsLevelAndModesAndOptimizeOpensTheSaverWithTheShownMode() {
        assertEquals("55", text(R.id.tv_index));
        assertEquals(R.raw.waves_battery_level2, levelAnimation());
        String[] titles = {"Normal", "Medium", "Maximum", "Custom"};
        String[] impacts = {"-35", "-55", "-90", "-0"};
        // At step i, dot i is selected, the left arrow is hidden only on step 0 and the right
        // arrow only on step 3 (Custom).
        for (int i = 0; i < 4; i++) {
            if (i > 0) click(R.id.right_arrow);
            assertEquals(titles[i], text(R.id.mode_holder));
            assertEquals(impacts[i], text(R.id.tv_index2));
            assertTrue(((ViewGroup) page.findViewById(R.id.di_dots)).getChildAt(i).isSelected());
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, page.findViewById(R.id.left_arrow).getVisibility());
            assertEquals(i == 3 ? View.INVISIBLE : View.VISIBLE, page.findViewById(R.id.right_arrow).getVisibility());
        }
        // Stepping back from Custom lands on Maximum, which is the mode the optimize click below
        // reports as "FULL".
        click(R.id.left_arrow);
        assertEquals("Maximum", text(R.id.mode_holder));

        click(R.id.btn_info);
        // The info click is checked only through the latest popup window recorded by the
        // application shadow.
        assertTrue(shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().isShowing());

        click(R.id.btn_optimize);
        // Returns the intent the optimize click started, consuming it from the shadow's queue.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DefaultSaverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FULL", next.getStringExtra("battery_mode"));
        assertEquals("FULL", CleanerPrefs.instance.getModeName());
    }

    @Test
    public void customCheckboxesSaveTheSelectionInOrderAndShowItsImpact() {
        // Three right clicks move from Normal (index 0) to Custom (index 3).
        for (int i = 0; i < 3; i++) click(R.id.right_arrow);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the Custom page's
        // holder is fetched by adapter position 3.
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.findViewById(R.id.vp_modes)).getChildAt(0);
        View custom = pages.findViewHolderForAdapterPosition(3).itemView;
        int[] boxes = {R.id.reduce_internet, R.id.kill_processes, R.id.turn_off_bluetooth, R.id.decrease_brightness, R.id.disable_wifi};
        String[] impacts = {"-15", "-30", "-50", "-70", "-90"};
        // Each further box adds to the shown impact: -15, -30, -50, -70, then -90 with all five
        // checked.
        for (int i = 0; i < 5; i++) {
            custom.findViewById(boxes[i]).performClick();
            assertEquals(impacts[i], text(R.id.tv_index2));
        }
        // Ids are kept in click order: reduce_internet is 4 and disable_wifi is 0, so the list
        // runs from 4 down to 0.
        assertEquals(Arrays.asList(4, 3, 2, 1, 0), BatteryLevels.instance.getSelectedActionIds());
        // Unchecking Wi-Fi (id 0) drops the value 0, not the element at index 0.
        custom.findViewById(R.id.disable_wifi).performClick();
        assertEquals(Arrays.asList(4, 3, 2, 1), BatteryLevels.instance.getSelectedActionIds());
        // With four boxes left, the impact falls back to -70, the value shown after the fourth
        // click.
        assertEquals("-70", text(R.id.tv_index2));

        // A page holder that showed Custom and is bound again to Normal shows its description, not the boxes.
        BatteryModeAdapter adapter = (BatteryModeAdapter) pages.getAdapter();
        // A fresh holder is used so that the rebinding at position 3 and then 0 is the only thing
        // that decides its visibility.
        BatteryModeAdapter.ModeViewHolder holder = adapter.onCreateViewHolder(pages, 0);
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_text).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.custom_mode).getVisibility());
    }

    @Test
    public void levelPicksTheWaveAnimationByBucket() {
        // Boundary pairs: 40 gives level 1, 41 and 60 give level 2 and 61 gives level 3, so the
        // buckets are up to 40, 41 to 60 and above 60.
        int[][] cases = {{40, R.raw.waves_battery_level1}, {41, R.raw.waves_battery_level2},
                {60, R.raw.waves_battery_level2}, {61, R.raw.waves_battery_level3}};
        for (int[] c : cases) {
            setLevel(c[0]);
            // The test relies on pause and resume to make the tab read the replaced sticky
            // broadcast.
            controller.pause().resume();
            idle();
            assertEquals(String.valueOf(c[0]), text(R.id.tv_index));
            assertEquals("level " + c[0], c[1], levelAnimation());
        }
    }

    /**
     * Each sticky broadcast replaces the previous one; only EXTRA_LEVEL is set, with no scale
     * extra.
     */
    private static void setLevel(int level) {
        Context app = ApplicationProvider.getApplicationContext();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    private int levelAnimation() {
        // The animation's raw resource is read from its private animationResId field by
        // reflection, so the chosen wave file can be compared.
        return ReflectionHelpers.getField((LottieAnimationView) page.findViewById(R.id.animation), "animationResId");
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
