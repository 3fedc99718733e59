/*
 * Shows the battery level with a level-dependent Lottie wave animation. It also lets the user page
 * through battery modes in a ViewPager2 backed by BatteryModeAdapter, keeping dots, arrows, title
 * and a minus-prefixed impact figure in step with the page. onViewCreated wires the clicks, a hint
 * balloon and a battery broadcast receiver, fills in the level and then builds the pager; onResume
 * recolours the host activity and refreshes the level. The page index doubles as a
 * BatteryMode.values() index throughout. The optimize button saves the shown mode's name to
 * CleanerPrefs, and the next pager setup reads it back as its starting page.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import pages.BatteryActivity;
import battery.BatteryMode;
import app.cleaner.BatteryLevelReceiver;
import app.cleaner.CleanerPrefs;
import app.cleaner.ListEntry;
import ids.ResIds;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.FragmentBatterySaverBinding;
import com.obromex.fastclean.ui.batterysaver.DefaultSaverActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BatterySaverFragment extends Fragment implements ListEntry, ModeChangeListener {
    /**
     * Id-to-view cache for findViewCachedById, valid only for the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Delegate that creates FragmentBatterySaverBinding on first access; read only through
     * getBinding.
     */
    private final by.kirich1409.viewbindingdelegate.ViewBindingProperty bindingDelegate;
    private BatteryModeAdapter modeAdapter;
    private final BatteryLevelReceiver batteryReceiver;
    /**
     * Last position reported by onPageScrolled; the arrow clicks step from it.
     */
    private int currentPage;

    /**
     * Function1 that the binding delegate calls to bind the fragment's inflated root view.
     */
    public static final class BatteryBindingFactory extends kotlin.jvm.internal.Lambda implements Function1 {

        public BatteryBindingFactory() {
            super(1);
        }


        /**
         * requireView throws IllegalStateException when the fragment has no view, so binding works
         * only while the view exists.
         */
        public final androidx.viewbinding.ViewBinding invoke(Fragment fragment) {
            return FragmentBatterySaverBinding.bind(fragment.requireView());
        }

        @Override
        public Object invoke(Object o) {
            // Untyped entry point required by Function1; casts and forwards.
            return invoke((Fragment) o);
        }
    }

    public BatterySaverFragment() {
        // Passing the layout id lets Fragment inflate the view itself, so there is no onCreateView
        // override.
        super(R.layout.fragment_battery_saver);
        Function1 onViewDestroyed = by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback();
        this.bindingDelegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BatteryBindingFactory(), onViewDestroyed);
        // Shared receiver instance, registered in onViewCreated and unregistered in onDestroy.
        this.batteryReceiver = BatteryLevelReceiver.Companion.getInstance();

    }

    private final FragmentBatterySaverBinding getBinding() {
        return (FragmentBatterySaverBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final BatteryMode getSelectedMode() {
        // The pager's page index is used as the mode's position in BatteryMode.values(), which
        // holds because the adapter lays pages out in that order.
        return BatteryMode.values()[getBinding().modesPager.getCurrentItem()];
    }

    private final int getSavedModeIndex() {
        // BatteryMode.valueOf throws IllegalArgumentException if the stored name matches no
        // constant and NullPointerException if it is null.
        String modeName = CleanerPrefs.instance.getModeName();
        BatteryMode mode = BatteryMode.valueOf(modeName);
        return Arrays.asList(BatteryMode.values()).indexOf(mode);
    }



    private final void setupViewPager() {
        // One dot per mode, matching the adapter's item count.
        getBinding().dotsIndicator.setDotCount(BatteryMode.values().length);


        // The fragment itself is the ModeChangeListener, so custom option toggles reach
        // onModeChanged.
        modeAdapter = new BatteryModeAdapter(this);
        FragmentBatterySaverBinding binding = getBinding();
        ViewPager2 viewPager2 = binding.modesPager;
        viewPager2.setAdapter(modeAdapter);
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);



                // onPageScrolled fires repeatedly during a swipe, with position being the leftmost
                // visible page, so the title, dots, figure and arrows follow the drag, not only a
                // settled page.
                currentPage = position;
                getBinding().dotsIndicator.setSelected(position);
                showModeLevel(BatteryMode.values()[position]);
                FragmentBatterySaverBinding binding = getBinding();
                TextView modeTitleText = binding.modeHolderText;
                modeTitleText.setText(getString(BatteryMode.values()[position].getTitleRes()));

                // The arrow is found through the id cache; at page 0 it is hidden, otherwise
                // shown.
                View leftArrow = findViewCachedById(ResIds.leftArrowImage);

                if (position == 0){

                    leftArrow.setVisibility(View.INVISIBLE);

                }else{

                    leftArrow.setVisibility(View.VISIBLE);

                }


                // The right arrow hides on the last page, e.g. position 3 when there are 4 modes;
                // the null check covers calls made before modeAdapter is assigned.
                boolean isLastPage =
                        modeAdapter != null && position == modeAdapter.getItemCount() - 1;
                if (isLastPage){
                    findViewCachedById(ResIds.rightArrowImage).setVisibility(View.INVISIBLE);
                } else{
                    findViewCachedById(ResIds.rightArrowImage).setVisibility(View.VISIBLE);
                }

            }


        };
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        // Runs after the callback is registered, so the move to the saved mode also updates the
        // title, dots and arrows.
        viewPager2.setCurrentItem(getSavedModeIndex());
    }

    private  static final void onSettingsClick(BatterySaverFragment fragment, View view) {
        // The mode name saved to CleanerPrefs here becomes the starting page the next time
        // setupViewPager runs.
        fragment.startActivity(DefaultSaverActivity.Companion.createIntent(fragment.requireContext(), fragment.getSelectedMode()));
        CleanerPrefs.instance.setModeName(fragment.getSelectedMode().name());
    }



    private static final void onPreviousClick(BatterySaverFragment fragment, View view) {
        Log.e("VPP", String.valueOf(fragment.getBinding().modesPager.getCurrentItem()));
        // Steps from currentPage rather than getCurrentItem, so the move is relative to the page
        // last reported by onPageScrolled.
        fragment.getBinding().modesPager.setCurrentItem(fragment.currentPage - 1, true);
    }

    private static final void onNextClick(BatterySaverFragment fragment, View view) {
        Log.e("VPP", String.valueOf(fragment.getBinding().modesPager.getCurrentItem()));
        // Mirror of onPreviousClick in the other direction.
        fragment.getBinding().modesPager.setCurrentItem(fragment.currentPage + 1, true);
    }

    private static final void onHintClick(Balloon $hint, View it) {
        // Shows the hint balloon under the clicked view.
        $hint.showAlignBottom(it);
    }

    private final void showModeLevel(BatteryMode mode) {
        // Prefixes the mode's total impact with a minus sign, e.g. an impact of 15 shows as "-15".
        getBinding().secondIndexText.setText("-" + mode.getTotalImpact());
    }



    public void clearViewCache() {
        this.viewCache.clear();
    }

    // looks a view up by id once and keeps it until the view is destroyed
    public View findViewCachedById(int id) {
        // On a miss the id is looked up in the current root; a null result, when there is no view
        // yet or the id is absent, is not cached, so a later call tries again.
        View view = this.viewCache.get(id);

        if (view == null) {
            View root = getView();
            View found = root != null ? root.findViewById(id) : null;
            if (found != null) {
                this.viewCache.put(id, found);
            }

            view = found;
        }

        return view;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_battery;
    }

    @Override
    public int getTitle() {
        return R.string.battery_load_index;
    }

    @Override
    public void onModeChanged() {
        // Shows CUSTOM's figure whatever page is current; the adapter calls this from the CUSTOM
        // page's checkboxes.
        showModeLevel(BatteryMode.CUSTOM);

    }

    private void updateBatteryLevel() {
        getBinding().indexText.setText(String.valueOf(BatteryLevels.instance.getLevel()));

        int batteryRes;

        int batteryLevel = BatteryLevels.instance.getLevel();

        // Picks the animation by level: 0 to 40 gives level1, 41 to 60 gives level2, and anything
        // else, above 60 or below 0, gives level3; e.g. 40 gives level1, 41 gives level2 and 61
        // gives level3.
        if (0 <= batteryLevel && batteryLevel < 41) {
            batteryRes = R.raw.waves_battery_level1;
        } else {
            if (40 <= batteryLevel && batteryLevel < 61) {
                batteryRes = R.raw.waves_battery_level2;
            } else {
                batteryRes = R.raw.waves_battery_level3;
            }
        }

        LottieAnimationView animationView = getBinding().animationView;
        animationView.setAnimation(batteryRes);
        animationView.playAnimation();
        // In onViewCreated this runs before setupViewPager, so there the figure comes from the
        // pager's current item before any adapter is set, until the page callback overwrites it.
        showModeLevel(getSelectedMode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is dropped before any new
        // view is created.
        clearViewCache();
    }

    @Override
    public void onResume() {
        // The host must be a BatteryActivity, or the cast throws ClassCastException; it is
        // recoloured before super.onResume runs.
        BatteryActivity activity =  (BatteryActivity) requireActivity();
        activity.applyColors(ContextCompat.getColor(requireContext(), R.color.battery_background), ContextCompat.getColor(requireContext(), R.color.battery_accent));
        super.onResume();
        updateBatteryLevel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the activity for battery-changed broadcasts; since that broadcast is
        // sticky, the receiver gets the current state at once.
        requireActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        FragmentBatterySaverBinding binding = getBinding();
        binding.optimizeButton.setOnClickListener(view2 -> onSettingsClick(this, view2));
        binding.titleText.setText(getString(getTitle()));
        binding.leftArrow.setOnClickListener(view2 -> onPreviousClick(this, view2));
        binding.rightArrow.setOnClickListener(view2 -> onNextClick(this, view2));

        Context requireContext = requireContext();
        // The balloon's lifecycle owner is the view's, tying the hint to this view's lifetime;
        // padding comes from a dimension resource.
        Balloon build = new Balloon.Builder(requireContext).setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR).setLayout(R.layout.battery_hint_layout).setWidth(com.skydoves.balloon.BalloonSizeSpec.WRAP).setHeight(com.skydoves.balloon.BalloonSizeSpec.WRAP).setPadding((int) requireContext().getResources().getDimension(R.dimen._10sdp)).setCornerRadius(10.0f).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite)).setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE).setLifecycleOwner(getViewLifecycleOwner()).build();
        binding.infoButton.setOnClickListener(view2 -> onHintClick(build, view2));

        // Level first, then the pager, whose setup moves to the saved mode and refreshes the mode
        // figure.
        updateBatteryLevel();
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onViewCreated.
        requireActivity().unregisterReceiver(batteryReceiver);
    }

    static {
        // Property metadata for the binding delegate. Index 0 is the entry getBinding passes.
        bindingProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new PropertyReference1Impl(BatterySaverFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentBatterySaverBinding;", 0))};
    }

    static final kotlin.reflect.KProperty[] bindingProperties;
}
