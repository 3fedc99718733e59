/*
 * Drives the cooler, file and junk scanners from MainActivity's tabs. A paused choreographer and
 * Robolectric's fake clock let each test step time with idle and check list counts, percentages,
 * preferences and the result FeatureFragment. Before each test, the preferences and the cached app
 * list are cleared, and the ad manager is replaced by a proxy that records method names. That lets
 * a test tell whether an interstitial was requested. Later tests cover the cached top-ten app
 * list, cooling with an empty list, the garbage size, and the ten-minute window that disables
 * finished jobs.
 */
package com.obromex.fastclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.cleaner.AppListLoader;
import app.cleaner.CleanerPrefs;
import app.core.AdsManager;
import app.feature.FeatureFragment;

import com.google.android.material.tabs.TabLayout;
import model.AppInfo;
import com.obromex.fastclean.ui.MainActivity;
import com.obromex.fastclean.ui.cpuscanner.CpuScannerActivity;
import com.obromex.fastclean.ui.files.FilesSearchActivity;
import com.obromex.fastclean.ui.junkscanner.JunkScannerActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** The cooling, file and junk jobs from their tab on MainActivity (button, started scanner, result screen), then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CleaningJobsTest {
    /**
     * Names of the methods the app called on the proxy ad manager, in call order.
     */
    private final List<String> adCalls = new ArrayList<>();
    /**
     * One-element holder, so startFromTab can pass back the started activity while returning the
     * page.
     */
    private final AppCompatActivity[] host = new AppCompatActivity[1];

    @Before
    public void setUp() {
        CleanerPrefs.instance.getPreferences().edit().clear().commit();
        // Dropping the cached app list makes each test read its own installed packages.
        ReflectionHelpers.setStaticField(AppListLoader.class, "cachedApps", null);
        // Records what the app asks of the ad system.
        ReflectionHelpers.setStaticField(AdsManager.class, "adManager", Proxy.newProxyInstance(
                AdManager.class.getClassLoader(), new Class<?>[]{AdManager.class}, (p, m, a) -> {
                    // Every call is only recorded and answered with null, so no ad is loaded or
                    // shown.
                    adCalls.add(m.getName());
                    return null;
                }));
    }

    /**
     * Installs count packages numbered from 1. Flags 0 gives user apps named "App N", while any
     * other flags give "System N" apps. sourceDir is the APK path the junk list displays.
     */
    private static void install(int count, int flags) {
        for (int i = 1; i <= count; i++) {
            // System apps sort first, so a top-10 that kept them would show them.
            String name = String.format(flags == 0 ? "com.user.app%02d" : "com.android.sys%02d", i);
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.flags = flags;
            info.applicationInfo.nonLocalizedLabel = (flags == 0 ? "App " : "System ") + i;
            info.applicationInfo.sourceDir = "/data/app/" + name + "/base.apk";
            shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        }
    }

    /** MainActivity on the tab: returns the tab's page after clicking its button, and builds the started activity. */
    private <T extends AppCompatActivity> Fragment startFromTab(int tab, Class<T> expected) {
        // Builds the main screen and selects the tab. Idling lets the pager create that page's
        // view, which requireView below needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tl_tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.vp_navigation);
        // getItem returns the adapter's fragment for the tab, and its button click must start the
        // expected scanner.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        page.requireView().findViewById(R.id.btn_optimize).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        host[0] = start(expected, started);
        return page;
    }

    private static <T extends AppCompatActivity> T start(Class<T> type, Intent intent) {
        // Frames then wait for the fake clock instead of moving it on (a playing Lottie would run it ahead).
        ShadowChoreographer.setPaused(true);
        // Builds the activity through create, start, resume and visible; a null intent is allowed,
        // as the cooling tests show.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle(long millis) {
        // Advances the fake clock by millis and runs every main-looper task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * First FeatureFragment attached to the activity, which appears only once the job has
     * finished; otherwise null.
     */
    private static FeatureFragment result(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeatureFragment) return (FeatureFragment) f;
        }
        return null;
    }

    /** Row i of the list as its adapter binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static android.view.View row(AppCompatActivity activity, int recyclerId, int i) {
        RecyclerView list = activity.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The list's rows: V shown, - hidden. */
    private static String rows(AppCompatActivity activity, int recyclerId) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((RecyclerView) activity.findViewById(recyclerId)).getAdapter().getItemCount(); i++) {
            // A visibility of 0 is View.VISIBLE, so it is shown as 'V'.
            out.append(row(activity, recyclerId, i).getVisibility() == 0 ? 'V' : '-');
        }
        return out.toString();
    }

    @Test
    public void j7CoolerTabCoolsTheListedAppsThenSuggestsJunkCleaning() {
        install(12, 0);
        startFromTab(2, CpuScannerActivity.class);
        AppCompatActivity cpu = host[0];
        RecyclerView list = cpu.findViewById(R.id.recycler_cpu_apps);
        // Ten apps listed; the first goes at once, then one every 700 ms.
        assertEquals(9, list.getAdapter().getItemCount());
        // App 1 was removed first, so the first row now binds "App 2".
        assertEquals("App 2", ((TextView) row(cpu, R.id.recycler_cpu_apps, 0).findViewById(R.id.tv_app_name)).getText().toString());
        assertNotNull(((ImageView) row(cpu, R.id.recycler_cpu_apps, 0).findViewById(R.id.iv_icon)).getDrawable());
        idle(3500);
        // 3500 ms at one removal per 700 ms takes 5 more, leaving 9 - 5 = 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("50%", text(cpu, R.id.percents));
        assertFalse(CleanerPrefs.instance.isCooled());
        assertNull(result(cpu));
        // At 7100 ms in total the list is empty; the empty-list test shows the cooling itself ends
        // between 6900 and 7100 ms.
        idle(3600);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(CleanerPrefs.instance.isCooled());
        assertTrue(adCalls.contains("showInterstitial"));
        assertNotNull(result(cpu));
        // The result screen reports the cooling and suggests junk cleaning next.
        assertEquals(cpu.getString(R.string.cooling_done_text), text(cpu, R.id.done));
        assertEquals(cpu.getString(R.string.trash_features), text(cpu, R.id.tv_feature));
    }

    @Test
    public void j8FilesTabFindsThenCleansFiveCategories() {
        startFromTab(3, FilesSearchActivity.class);
        AppCompatActivity files = host[0];
        assertEquals(files.getString(R.string.scanning), text(files, R.id.type_of_operation));
        // After 2 s the scan reports its findings while the list stays invisible (4 is
        // View.INVISIBLE).
        idle(2000);
        assertEquals(files.getString(R.string.several_unnecessary_files_found), text(files, R.id.type_of_operation));
        assertEquals(4, files.findViewById(R.id.files_deleting_recycler).getVisibility());
        // 1.2 s later cleaning begins and the list becomes visible, with all five rows still
        // hidden.
        idle(1200);
        assertEquals(files.getString(R.string.cleaning), text(files, R.id.type_of_operation));
        assertEquals(0, files.findViewById(R.id.files_deleting_recycler).getVisibility());
        assertEquals("-----", rows(files, R.id.files_deleting_recycler));
        // One row appears every 1600 ms, so after three intervals 3 of 5 rows are shown, which is
        // 60%; no ad has been requested yet.
        idle(1600 * 3);
        assertEquals("VVV--", rows(files, R.id.files_deleting_recycler));
        assertEquals("60%", text(files, R.id.percents));
        assertFalse(adCalls.contains("showInterstitial"));
        // Two more intervals reveal the last two rows; then the interstitial is requested and the
        // result reports 5 files and suggests the cooler.
        idle(1600 * 2);
        assertEquals("VVVVV", rows(files, R.id.files_deleting_recycler));
        assertTrue(adCalls.contains("showInterstitial"));
        assertEquals(files.getString(R.string.files_done_text, "5"), text(files, R.id.done));
        assertEquals(files.getString(R.string.cooler_features), text(files, R.id.tv_feature));
    }

    @Test
    public void j9TrashTabCleansTheShownGarbageSizeAndResetsIt() {
        install(12, 0);
        // The garbage size is drawn before the tab is opened, and both the tab label and the
        // "junked" extra must show that same number.
        int size = CleanerPrefs.instance.getGarbageSize();
        Fragment page = startFromTab(4, JunkScannerActivity.class);
        AppCompatActivity junk = host[0];
        assertEquals(size + " MB", ((TextView) page.requireView().findViewById(R.id.tv_garbage)).getText().toString());
        assertEquals(size, junk.getIntent().getIntExtra("junked", -1));
        // The 12 apps and this one, each shown as its APK path, one more every 450 ms.
        assertEquals("V------------", rows(junk, R.id.boost_actions_recycler));
        // 4000 ms at one row per 450 ms reveals 8 more rows, giving 9 visible.
        idle(4000);
        assertEquals("VVVVVVVVV----", rows(junk, R.id.boost_actions_recycler));
        assertEquals("50%", text(junk, R.id.percents));
        assertNull(result(junk));
        // A further 4000 ms finishes the list. The result then reports the original size and
        // suggests the booster, and the stored garbage size drops to 0.
        idle(4000);
        assertEquals(junk.getString(R.string.cleaning_done_text, String.valueOf(size)), text(junk, R.id.done));
        assertEquals(junk.getString(R.string.booster_features), text(junk, R.id.tv_feature));
        assertEquals(0, CleanerPrefs.instance.getGarbageSize());
        assertTrue(adCalls.contains("showInterstitial"));
    }

    /**
     * Writes key as a time minutesAgo minutes before now; 9 and 11 place a cooling or cleaning
     * just inside or just outside the ten-minute window.
     */
    private static void stamp(String key, int minutesAgo) {
        CleanerPrefs.instance.getPreferences().edit().putLong(key, System.currentTimeMillis() - minutesAgo * 60_000L).commit();
    }

    @Test
    public void topTenOfTheUserAppsAreCachedAndListedAgainAfterACooling() {
        install(12, 0);
        // The three system apps are left out: the top ten are user apps App 1 to App 10, in order.
        install(3, ApplicationInfo.FLAG_SYSTEM);
        List<AppInfo> top = AppListLoader.instance.loadTopApps(ApplicationProvider.getApplicationContext());
        assertEquals(10, top.size());
        for (int i = 0; i < 10; i++) assertEquals("App " + (i + 1), top.get(i).getName());
        // A package installed after loading is not picked up, and the same list object comes back
        // from the cache.
        install(1, 0);
        assertSame(top, AppListLoader.instance.loadTopApps(ApplicationProvider.getApplicationContext()));

        start(CpuScannerActivity.class, null);
        // 7100 ms is past the 7 s cooling, so the run completes.
        idle(7100);
        assertTrue(CleanerPrefs.instance.isCooled());
        assertEquals(10, AppListLoader.instance.loadTopApps(ApplicationProvider.getApplicationContext()).size());
        AppCompatActivity again = start(CpuScannerActivity.class, null);
        // A new scanner again removes the first app at once, leaving "App 2" in the first row.
        assertEquals("App 2", ((TextView) row(again, R.id.recycler_cpu_apps, 0).findViewById(R.id.tv_app_name)).getText().toString());
    }

    @Test
    public void anEmptyAppListStillCoolsForSevenSeconds() {
        // Only system apps are installed, so the cooler's list is empty.
        install(2, ApplicationInfo.FLAG_SYSTEM);
        AppCompatActivity cpu = start(CpuScannerActivity.class, null);
        assertEquals(0, ((RecyclerView) cpu.findViewById(R.id.recycler_cpu_apps)).getAdapter().getItemCount());
        // Even with nothing listed, no result exists at 6900 ms; one appears by 7100 ms.
        idle(6900);
        assertNull(result(cpu));
        idle(200);
        assertTrue(CleanerPrefs.instance.isCooled());
        assertEquals(cpu.getString(R.string.cooling_done_text), text(cpu, R.id.done));
    }

    @Test
    public void junkListShowsTheFirstSeventeenInstalledAppPaths() {
        install(20, 0);
        // The package manager's own order is the expected row order; indices 0 and 16 check both
        // ends of the seventeen rows.
        List<ApplicationInfo> installed = ApplicationProvider.getApplicationContext().getPackageManager().getInstalledApplications(0);
        // The "junked" extra alone sets the size in the done text, here 700.
        AppCompatActivity junk = start(JunkScannerActivity.class, new Intent().putExtra("junked", 700));
        assertEquals(17, rows(junk, R.id.boost_actions_recycler).length());
        for (int i : new int[]{0, 16}) {
            assertEquals(installed.get(i).sourceDir, ((TextView) row(junk, R.id.boost_actions_recycler, i).findViewById(R.id.tv_file)).getText().toString());
        }
        // 8100 ms gives enough 450 ms steps to reveal all seventeen rows.
        idle(8100);
        assertEquals("VVVVVVVVVVVVVVVVV", rows(junk, R.id.boost_actions_recycler));
        assertEquals(junk.getString(R.string.cleaning_done_text, "700"), text(junk, R.id.done));
    }

    @Test
    public void garbageSizeIsDrawnOnceAndStaysZeroForTenMinutesAfterAClean() {
        CleanerPrefs prefs = CleanerPrefs.instance;
        int size = prefs.getGarbageSize();
        // The size is drawn between 500 and 1500 and stored, so a second read returns the same
        // value.
        assertTrue(size >= 500 && size <= 1500);
        assertEquals(size, prefs.getGarbageSize());
        // Resetting after a clean marks the app as cleaned and sets the size to 0.
        prefs.resetAfterClean();
        assertTrue(prefs.isCleaned());
        assertEquals(0, prefs.getGarbageSize());
        // A cleaning 9 minutes ago is still inside the window, so the size stays 0; at 11 minutes
        // isCleaned is false and a fresh size is drawn and kept.
        stamp("cleaned", 9);
        assertEquals(0, prefs.getGarbageSize());
        stamp("cleaned", 11);
        assertFalse(prefs.isCleaned());
        int next = prefs.getGarbageSize();
        assertTrue(next >= 500 && next <= 1500);
        assertEquals(next, prefs.getGarbageSize());
    }

    @Test
    public void cooledAndCleanedDisableTheirTabsForTenMinutes() {
        // Both stamps lie 9 minutes back, inside the window, so both tabs start disabled.
        stamp("cooled", 9);
        stamp("cleaned", 9);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_tabs);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_navigation)).getAdapter();
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View cool = pages.getItem(2).requireView().findViewById(R.id.btn_optimize);
        assertFalse(cool.isEnabled());
        // A disabled button is also dimmed to alpha 0.5.
        assertEquals(0.5f, cool.getAlpha(), 0f);
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pages.getItem(4).requireView().findViewById(R.id.btn_optimize).isEnabled());
        // During the window the trash tab shows "0 MB".
        assertEquals("0 MB", ((TextView) pages.getItem(4).requireView().findViewById(R.id.tv_garbage)).getText().toString());

        // Both stamps now lie 11 minutes back, outside the window.
        stamp("cooled", 11);
        stamp("cleaned", 11);
        // Switching back to each tab after the stamps go stale re-enables its button at full alpha
        // and draws a new garbage size of at least 500.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cool.isEnabled());
        assertEquals(1f, cool.getAlpha(), 0f);
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.getItem(4).requireView().findViewById(R.id.btn_optimize).isEnabled());
        assertTrue(CleanerPrefs.instance.getGarbageSize() >= 500);
    }
}
