/*
 * Hosts the main tabbed screen. onCreate sets the layout, registers the binding's banner AdView
 * with AdsManager, and subscribes to two static visibility events. It then builds a ViewPager of
 * FragmentTabAdapter pages linked to a TabLayout with per-tab icons. Other code steers the screen
 * through the static Companion: openFragment posts a fragment class that the pager jumps to, and
 * selectPage posts a page title resource. Views are found through findCachedView, which memoizes
 * findViewById by id.
 */
package com.obromex.fastclean.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.core.AdsManager;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.ActivityViewBindings;

import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.MainActivityBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import ids.ResIds;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import pages.BatteryActivity;
import pages.FragmentTabAdapter;

import kotlin.reflect.KProperty;

import results.ResultDispatcher;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.cleaner.ListEntry;

public final class MainActivity extends AppCompatActivity implements BatteryActivity {
    /**
     * Kotlin property reference for "binding", handed to the delegate's getValue as the property
     * being read.
     */
    static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(MainActivity.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/MainActivityBinding;", 0))};
    public static final Companion Companion = new Companion();
    /**
     * Holds the title resource most recently posted through Companion.selectPage.
     */
    private static final MutableLiveData<Integer> pageSelectEvent = new MutableLiveData<>();
    /**
     * Observed in onCreate: true shows the tab strip and ends a fake drag, while false hides it
     * and starts a fake drag on the pager.
     */
    private static final MutableLiveData<Boolean> tabVisibilityEvent = new MutableLiveData<>();
    /**
     * Observed in onCreate; it toggles only the tab strip and leaves the pager's drag state alone.
     */
    private static final MutableLiveData<Boolean> scrollVisibilityEvent = new MutableLiveData<>();
    /**
     * Static and holding the last requested class, so LiveData replays it to a newly created
     * MainActivity's observer, which then also jumps to that page.
     */
    private static MutableLiveData<Class<?>> fragmentSelectEvent = new MutableLiveData<>();
    /**
     * Memo for findCachedView keyed by view id; only successful lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * The bind lambda reads the activity's root view, which is why onCreate calls getBinding only
     * after setContentView.
     */
    private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(),
            activity -> MainActivityBinding.bind(UtilsKt.findRootView(activity)));

    private final MainActivityBinding getBinding() {
        return (MainActivityBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    private final void setupViewPager() {
        final FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        ((ViewPager) findCachedView(ResIds.viewPager)).setAdapter(fragmentTabAdapter);
        ((ViewPager) findCachedView(ResIds.viewPager)).setOffscreenPageLimit(5);
        ((ViewPager) findCachedView(ResIds.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Casts the adapter item to ListEntry to publish its title resource; an item of
                // any other type throws ClassCastException.
                MainActivity.Companion.selectPage(((ListEntry) fragmentTabAdapter.getItem(position)).getTitle());
            }
        });
        ((TabLayout) findCachedView(ResIds.tabLayout)).setupWithViewPager((ViewPager) findCachedView(ResIds.viewPager));
        // Tabs exist only after setupWithViewPager, so this loop must follow it; the i < getCount
        // check skips tabs beyond the adapter's items.
        int tabCount = ((TabLayout) findCachedView(ResIds.tabLayout)).getTabCount();
        for (int i = 0; i < tabCount; i++) {
            if (i < fragmentTabAdapter.getCount()) {
                TabLayout.Tab tab = ((TabLayout) findCachedView(ResIds.tabLayout)).getTabAt(i);
                if (tab != null) {
                    tab.setIcon(((ListEntry) fragmentTabAdapter.getItem(i)).getIconRes());
                }
            }
        }
        // Publishes the first page's title at setup so that pageSelectEvent has a value before any
        // swipe.
        Companion.selectPage(((ListEntry) fragmentTabAdapter.getItem(0)).getTitle());
        // Registered after the adapter is set, so a replayed fragment class can be matched against
        // the pages at once.
        fragmentSelectEvent.observe(this, cls -> onFragmentSelected(fragmentTabAdapter, this, cls));
    }

    // Switches to the first page whose fragment has the requested class, or to the first page.
    private static final void onFragmentSelected(FragmentTabAdapter fragmentTabAdapter, MainActivity activity, Class cls) {
        if (cls == null) {
            return;
        }
        int count = fragmentTabAdapter.getCount();
        int index = 0;
        while (true) {
            if (index >= count) {
                // No page matched, so the pager goes to the first page.
                // With three pages and no match, index 0 is chosen.
                index = 0;
                break;
            }
            // Compares exact runtime classes, so a subclass of cls does not count as a match.
            if (Objects.equals(fragmentTabAdapter.getItem(index).getClass(), cls)) {
                break;
            } else {
                index++;
            }
        }
        ((ViewPager) activity.findCachedView(ResIds.viewPager)).setCurrentItem(index);
    }

    /**
     * endFakeDrag throws when no fake drag is running, and that exception is swallowed. A fake
     * drag makes the pager consume touches, so swipes do nothing while the strip is hidden.
     * INVISIBLE keeps the strip's space in the layout.
     */
    private static final void onTabVisibilityChanged(MainActivity activity, Boolean visible) {
        if (visible.booleanValue()) {
            ((TabLayout) activity.findCachedView(ResIds.tabLayout)).setVisibility(View.VISIBLE);
            try {
                ((ViewPager) activity.findCachedView(ResIds.viewPager)).endFakeDrag();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        ((TabLayout) activity.findCachedView(ResIds.tabLayout)).setVisibility(View.INVISIBLE);
        ((ViewPager) activity.findCachedView(ResIds.viewPager)).beginFakeDrag();
    }

    private static final void onScrollVisibilityChanged(MainActivity activity, Boolean visible) {
        if (visible.booleanValue()) {
            ((TabLayout) activity.findCachedView(ResIds.tabLayout)).setVisibility(View.VISIBLE);
        } else {
            ((TabLayout) activity.findCachedView(ResIds.tabLayout)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Calls findViewById only on a miss; a null result is not cached, so a view added after the
     * first lookup is still found later.
     */
    public View findCachedView(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            if (found == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    /**
     * The window background takes background. The current tab takes highlightState in the selected
     * and pressed states and shows no drawable in any other state. Tabs colored in earlier calls
     * keep their old drawable.
     */
    @Override
    public void applyColors(int background, int highlightState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(background));
        StateListDrawable stateListDrawable = new StateListDrawable();
        ColorDrawable colorDrawable = new ColorDrawable(highlightState);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, colorDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        // The pager's page, not the strip's selection: on a swipe or openFragment the page resumes
        // before the tab strip follows.
        TabLayout.Tab tab = ((TabLayout) findCachedView(ResIds.tabLayout)).getTabAt(((ViewPager) findCachedView(ResIds.viewPager)).getCurrentItem());
        // Throws NullPointerException when there is no tab at the current page.
        Objects.requireNonNull(tab);
        tab.view.setBackground(stateListDrawable);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new ResultDispatcher().dispatchResult(requestCode, resultCode, data);
        Log.i("FR3", "Fragment: " + null);
    }

    /**
     * The two visibility observers are tied to this activity's lifecycle, so they also receive a
     * value posted before the activity started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        AdsManager adsManager = AdsManager.INSTANCE;
        AdView adView = getBinding().adView;
        adsManager.registerBanner(adView);
        tabVisibilityEvent.observe(this, it -> onTabVisibilityChanged(this, it));
        scrollVisibilityEvent.observe(this, it -> onScrollVisibilityChanged(this, it));
        setupViewPager();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * LiveData.setValue must run on the main thread; onFragmentSelected matches the posted
         * class against the pager's pages.
         */
        public final void openFragment(Class<?> fragment) {
            MainActivity.fragmentSelectEvent.setValue(fragment);
        }

        /**
         * Called at setup and on every page change with the selected page's title resource.
         */
        public final void selectPage(int titleRes) {
            MainActivity.pageSelectEvent.setValue(Integer.valueOf(titleRes));
        }
    }
}
