/*
 * Opens the main screen as the app does, building the loading activity and then the activity it
 * starts, and checks the six tabbed pages, their icons, per-page colours and the banner.
 * openFromGate stores the activity in the main field, which pager, tabs and assertColouredBy all
 * read, so each test must call it first. The tab request set through openFragment is held on the
 * companion and persists between tests, so it is cleared before each one. Colours are checked
 * against colour resources on the window background and on the selected tab's state-list
 * background.
 */
package com.obromex.fastclean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.loading.LoadingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.battery.BatterySaverFragment;
import app.booster.BoosterFragment;
import app.cooler.CoolerFragment;
import app.files.FilesFragment;
import app.trash.TrashFragment;
import pages.FragmentTabAdapter;
import purchase.BuyConsumeFragment;

/** The main screen as the launch gate opens it: tabs, page colours, jumps to a tab by class, banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void forgetTheLastRequestedTab() {
        // Passing null clears any tab request left over from an earlier test.
        MainActivity.Companion.openFragment(null);
    }

    private MainActivity openFromGate() {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity is built from the intent the loading screen started, so any extras the gate
        // adds reach it as in a normal launch.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        // A second idle lets work posted during MainActivity setup, such as colouring the first
        // page and loading the banner, run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private ViewPager pager() {
        return main.findViewById(R.id.vp_navigation);
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tl_tabs);
    }

    /** The page at position colours the window with its background and only its own tab with its accent. */
    private void assertColouredBy(int position, int backgroundColor, int accentColor) {
        assertEquals(position, pager().getCurrentItem());
        assertEquals(position, tabs().getSelectedTabPosition());
        // The decor background must be a ColorDrawable; any other drawable type makes this cast
        // throw.
        assertEquals(ContextCompat.getColor(main, backgroundColor), ((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor());
        StateListDrawable tabBackground = (StateListDrawable) tabs().getTabAt(position).view.getBackground();
        // Setting only the selected state makes getCurrent return the drawable a selected tab
        // shows.
        tabBackground.setState(new int[]{android.R.attr.state_selected});
        assertEquals(ContextCompat.getColor(main, accentColor), ((ColorDrawable) tabBackground.getCurrent()).getColor());
    }

    @Test
    public void mainScreenShowsSixTabsWithIconsColoursTheFirstPageAndLoadsTheBanner() {
        openFromGate();
        List<Class<?>> pageClasses = new ArrayList<>();
        for (int i = 0; i < pager().getAdapter().getCount(); i++) {
            // Only each page's class is compared, in adapter order; reordering the pages also
            // means reordering the icon array below.
            pageClasses.add(((FragmentTabAdapter) pager().getAdapter()).getItem(i).getClass());
        }
        assertEquals(List.of(BoosterFragment.class, BatterySaverFragment.class, CoolerFragment.class,
                FilesFragment.class, TrashFragment.class, BuyConsumeFragment.class), pageClasses);
        int[] icons = {R.drawable.ic_nav_1_selector, R.drawable.ic_battery, R.drawable.ic_nav_cooler,
                R.drawable.ic_nav_files, R.drawable.ic_nav_trash, R.drawable.ic_no_ads};
        assertEquals(6, tabs().getTabCount());
        for (int i = 0; i < 6; i++) {
            // The icon's shadow reports the drawable resource it was created from, so each tab
            // must use exactly the listed icon.
            assertEquals(icons[i], shadowOf(tabs().getTabAt(i).getIcon()).getCreatedFromResId());
        }
        assertColouredBy(0, R.color.boost_background, R.color.boost_accent);
        AdView banner = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One child inside the AdView is taken as the sign that a banner was placed in it.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void openFragmentSwitchesToThePageOfThatClassAndAnUnknownClassToTheFirst() {
        openFromGate();
        // Selecting tab 2 by hand first shows that openFragment can move away from a page other
        // than the default.
        tabs().getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertColouredBy(2, R.color.cooler_background, R.color.cooler_accent);
        // A page class moves the pager to that class's position, as listed in the first test:
        // battery is position 1 and trash is position 4.
        MainActivity.Companion.openFragment(BatterySaverFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertColouredBy(1, R.color.battery_background, R.color.battery_accent);
        MainActivity.Companion.openFragment(TrashFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertColouredBy(4, R.color.cleaner_background, R.color.cleaner_accent);
        // A class with no page, here String, falls back to position 0.
        MainActivity.Companion.openFragment(String.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertColouredBy(0, R.color.boost_background, R.color.boost_accent);
    }
}
