/*
 * Follows the launch intent through SplashActivity, LoadingActivity and MainActivity. Each screen
 * is built by Robolectric from the intent the previous one started, and each previous screen must
 * be finishing. Once on the main screen, the test requires six tabs and prints a summary of the
 * tab count, the current tab and the texts visible on the current page.
 */
package com.obromex.fastclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.loading.LoadingActivity;
import com.obromex.fastclean.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from its launcher and follows it to the main screen; prints where it ends up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherLeadsThroughTheLoadingGateToTheMainScreenWithSixTabs() {
        // Reading the launch intent from the package manager confirms that the launcher entry is
        // the splash screen.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.obromex.fastclean");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // getNextStartedActivity pops the intent the splash started during setup, or null if it
        // started none.
        Intent toLoading = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), toLoading.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity loading = Robolectric.buildActivity(LoadingActivity.class, toLoading).setup().get();
        // Idling runs work posted to the main looper, so a start scheduled there is recorded
        // before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toMain = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        // The main screen is built from the exact intent the loading screen started, so any extras
        // it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tl_tabs);
        assertEquals(6, tabs.getTabCount());
        ViewPager pager = main.findViewById(R.id.vp_navigation);
        StringBuilder screen = new StringBuilder("Reached ").append(main.getClass().getSimpleName())
                .append(": ").append(tabs.getTabCount()).append(" tabs, showing tab ").append(pager.getCurrentItem());
        collectTexts(pager.getChildAt(pager.getCurrentItem()), screen);
        System.out.println(screen);
    }

    /**
     * Walks the view tree depth-first, appending each shown non-empty TextView on its own indented
     * line. isShown is false for a view that has a hidden ancestor, so a hidden view ends the walk
     * for its whole subtree, and a null view adds nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
