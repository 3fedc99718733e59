/*
 * Tests the result-screen FeatureFragment, hosted in a bare AppCompatActivity and fed through its
 * "feature_next" and "text" arguments. Before each test, the preferences are cleared and
 * MainActivity.Companion.openFragment is reset, so every test starts from the same suggestion
 * state. A MainActivity is then built, and its pager is the one whose current item the click
 * checks read. An index from 0 to 4 picks a fixed FeatureType card. With -1 the fragment chooses
 * its suggestion from the saved boost and cooling state.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.cleaner.CleanerPrefs;

import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result screen's suggestion, its colours and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class FeatureFragmentTest {
    /**
     * Application context used to resolve the expected strings and colours exactly as the views
     * would render them.
     */
    private final Context ctx = ApplicationProvider.getApplicationContext();
    /**
     * Main screen pager from setUp; its current item after a click tells which tab the fragment
     * opened.
     */
    private ViewPager tabs;

    @Before
    public void setUp() {
        // Clearing the preferences leaves boosted and cooled unset, which the -1 test relies on
        // for its first suggestion.
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        MainActivity.Companion.openFragment(null);
        tabs = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.vp_navigation);
    }

    /**
     * Builds a fresh host with a FeatureFragment whose arguments carry the feature index and a
     * "done N" text. commitNow attaches it synchronously, and idling the main looper runs any
     * posted work, so the views are filled before the caller asserts.
     */
    private static AppCompatActivity host(int next) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeatureFragment fragment = new FeatureFragment();
        Bundle args = new Bundle();
        args.putInt("feature_next", next);
        args.putString("text", "done " + next);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Compares the title, subtitle and button texts with the type's string resources, the root's
     * ColorDrawable colour with background, and the title's text colour with accent. The type name
     * is the failure message, so a wrong row points at its feature.
     */
    private void assertCard(AppCompatActivity host, FeatureType type, int background, int accent) {
        TextView title = host.findViewById(R.id.tv_feature);
        assertEquals(ctx.getString(type.getTitleRes()), title.getText().toString());
        assertEquals(ctx.getString(type.getSubtitleRes()), ((TextView) host.findViewById(R.id.tv_sub)).getText().toString());
        assertEquals(ctx.getString(type.getButtonRes()), ((TextView) host.findViewById(R.id.btn_feature)).getText().toString());
        assertEquals(type.name(), ContextCompat.getColor(ctx, background),
                ((ColorDrawable) host.findViewById(R.id.root_feature_layout).getBackground()).getColor());
        assertEquals(type.name(), ContextCompat.getColor(ctx, accent), title.getCurrentTextColor());
    }

    /**
     * Clicks the button, then idles the looper so the tab switch is delivered. It then expects the
     * pager on tab and the host finishing, which means the fragment closes its screen after
     * navigating.
     */
    private void assertClickOpensTab(AppCompatActivity host, int button, int tab) {
        host.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tab, tabs.getCurrentItem());
        assertTrue(host.isFinishing());
    }

    @Test
    public void eachSuggestedFeatureShowsItsCardAndItsButtonOpensItsTab() {
        // Indexed by ordinal, like feature_next, so expected[next] is the row for types[next].
        FeatureType[] types = FeatureType.values();
        // Rows follow ordinal order. For example, feature 3 expects the files background with the
        // cooler accent, and its button leads to tab 2.
        int[][] expected = { // background, accent, tab; run from the last so each click moves the tab
                {R.color.battery_background, R.color.boost_accent, 0},
                {R.color.boost_background, R.color.battery_accent, 1},
                {R.color.battery_background, R.color.cooler_accent, 3},
                {R.color.files_background, R.color.cooler_accent, 2},
                {R.color.cooler_background, R.color.cleaner_accent, 4}};
        // This order gives the tab sequence 4, 3, 2, 1, 0.
        for (int next : new int[] {4, 2, 3, 1, 0}) {
            AppCompatActivity host = host(next);
            assertEquals("done " + next, ((TextView) host.findViewById(R.id.done)).getText().toString());
            assertCard(host, types[next], expected[next][0], expected[next][1]);
            assertClickOpensTab(host, R.id.btn_feature, expected[next][2]);
        }
    }

    @Test
    public void withoutAFeatureItSuggestsBoosterThenCleanAllThenCooler() {
        // Captured before any host is built, so the stale cooling stamp written later lies 11
        // minutes before the test began.
        long now = System.currentTimeMillis();
        // With no saved state, -1 suggests the booster on the cleaner background and hides the
        // clean-all card.
        AppCompatActivity host = host(-1);
        assertCard(host, FeatureType.BoosterFeatures, R.color.cleaner_background, R.color.boost_accent);
        assertEquals(View.GONE, host.findViewById(R.id.card_clean_all).getVisibility());

        // Once boosted, the suggestion moves on to the cooler, whose button leads to tab 2.
        CleanerPrefs.instance.setBoostered(true);
        host = host(-1);
        assertCard(host, FeatureType.CoolerFeatures, R.color.cleaner_background, R.color.cooler_accent);
        assertClickOpensTab(host, R.id.btn_feature, 2);

        // After a cooling, the single feature card is hidden and the clean-all card shows in its
        // place; its button leads to tab 0.
        CleanerPrefs.instance.markCooled();
        host = host(-1);
        assertEquals(View.GONE, host.findViewById(R.id.card_view).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.card_clean_all).getVisibility());
        assertEquals(ContextCompat.getColor(ctx, R.color.cleaner_background),
                ((ColorDrawable) host.findViewById(R.id.root_feature_layout).getBackground()).getColor());
        assertClickOpensTab(host, R.id.btn_clean_all, 0);

        // a cooling older than ten minutes no longer counts
        CleanerPrefs.instance.getPreferences().edit().putLong("cooled", now - 11 * 60_000L).commit();
        // With the cooling stamp now stale, the feature card is shown again.
        host = host(-1);
        assertEquals(View.VISIBLE, host.findViewById(R.id.card_view).getVisibility());
        // Tab 0 was already current after the clean-all click, so this check only shows that the
        // title click does not move the pager elsewhere.
        host.findViewById(R.id.tv_title).performClick();
        assertTrue(host.isFinishing());
        assertEquals(0, tabs.getCurrentItem());
    }
}
