/*
 * Shows the memory booster screen. On each resume it reads RAM figures from MemoryStats and the
 * boosted flag from CleanerPrefs, then picks a Lottie wave animation and sets the button, percent
 * and usage text. The layout binding comes from a delegate built with BindingFactory, so
 * getBinding works only while the view exists. Tapping the optimize button starts BoosterActivity
 * with an estimated junk amount in the "junked" extra. onResume also recolors the host, which must
 * be a BatteryActivity.
 */
package app.booster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import pages.BatteryActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.FragmentBoosterBinding;
import com.obromex.fastclean.ui.booster.BoosterActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.math.MathKt;

import app.cleaner.CleanerPrefs;
import app.cleaner.ListEntry;
import util.MemoryStats;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

public final class BoosterFragment extends Fragment implements ListEntry {

    // Property reference handed to the binding delegate.
    static final kotlin.reflect.KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(BoosterFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentBoosterBinding;", 0))};
    /**
     * Emptied by clearViewCache on each onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private final by.kirich1409.viewbindingdelegate.ViewBindingProperty bindingDelegate;

    public BoosterFragment() {
        // Passing the layout id lets Fragment inflate fragment_booster itself, so no onCreateView
        // override is needed.
        super(R.layout.fragment_booster);
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        // The delegate builds the binding through BindingFactory when getBinding is called, with
        // the library's empty callback for view teardown.
        this.bindingDelegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onViewDestroyed);
    }

    /**
     * A boosted state dims and disables the button, labels it "boosted" and shows the percent in
     * dark grey; otherwise the button is active and the percent is red.
     */
    private final void updateState(boolean isBoostered, String memoryInfo, int boostPercent) {
        TextView textView;
        String textColor;
        if (isBoostered) {
            Button button = getBinding().optimizeButton;
            button.setAlpha(0.5f);
            button.setEnabled(false);
            button.setText(getString(R.string.boosted));
            textView = getBinding().percentsText;
            textColor = "#212121";
        } else {
            Button button = getBinding().optimizeButton;
            button.setAlpha(1.0f);
            button.setEnabled(true);
            button.setText(getString(R.string.boost));
            textView = getBinding().percentsText;
            textColor = "#FF3741";
        }
        textView.setTextColor(Color.parseColor(textColor));
        getBinding().percentsText.setText(boostPercent + "%");
        getBinding().usageText.setText(memoryInfo);
    }

    private final FragmentBoosterBinding getBinding() {
        return (FragmentBoosterBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final double getTotalRamMb() {
        // Divides the raw total by 1024; for example 8388608 gives 8192.0.
        return ((double) MemoryStats.INSTANCE.getTotalRam()) / 1024.0d;
    }

    /**
     * Eighty percent of free memory. For example, total 8192 and used 3000 give 5192 * 0.8 =
     * 4153.6 before roundToLong.
     */
    private final long computeJunkAmount() {
        long usedRamMb = MemoryStats.INSTANCE.getUsedRam();
        return MathKt.roundToLong((getTotalRamMb() - ((double) usedRamMb)) * 0.80d);
    }

    // Once boosted the real usage is shown, otherwise most of the free memory is added on top.
    private final long computeBoostedUsage() {
        long usedRamMb = MemoryStats.INSTANCE.getUsedRam();
        // Worked case, not boosted: used 3000 and total 8192 give 3000 + 4153.6 = 7153.6, rounded
        // to 7154.
        return CleanerPrefs.instance.isBoostered() ? usedRamMb : MathKt.roundToLong(usedRamMb + ((getTotalRamMb() - ((double) usedRamMb)) * 0.80d));
    }

    /**
     * The click lambda forwards here; the null check guards the fragment argument.
     */
    private static final void onBoostClick(BoosterFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.startBoostActivity();
    }

    private final void startBoostActivity() {
        Intent intent = new Intent(requireContext(), BoosterActivity.class);
        // The estimate is taken at tap time, so it reflects memory at that moment.
        intent.putExtra("junked", computeJunkAmount());
        startActivity(intent);
    }

    private final void refreshBoostView() {
        long usageMb = computeBoostedUsage();
        // The cast truncates toward zero: 7154 of 8192 MB is 87.33 percent, shown as 87.
        int boostPercent = (int) ((usageMb / getTotalRamMb() * 100));
        // The total is cut to whole MB, giving text such as "7154 MB/ 8192 MB".
        String memoryInfo = usageMb + " MB/ " + ((int) getTotalRamMb()) + " MB";
        CleanerPrefs prefs = CleanerPrefs.instance;
        // When not boosted this always picks level3; once boosted, under 50 percent picks level1
        // and 50 or more picks level2.
        int animRes = !prefs.isBoostered() ? R.raw.waves_boost_level3 : boostPercent < 50 ? R.raw.waves_boost_level1 : R.raw.waves_boost_level2;
        LottieAnimationView animationView = getBinding().animationView;
        animationView.setAnimation(animRes);
        animationView.playAnimation();
        updateState(prefs.isBoostered(), memoryInfo, boostPercent);
    }

    private final void formatMemoryValues() {
        DecimalFormat formatter = new DecimalFormat("#.##");
        double usedRamMb = MemoryStats.INSTANCE.getUsedRam();
        double total = getTotalRamMb();
        formatter.format(total / 1000);
        formatter.format(usedRamMb / 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        ((BatteryActivity) requireActivity()).applyColors(ContextCompat.getColor(requireContext(), R.color.boost_background), ContextCompat.getColor(requireContext(), R.color.boost_accent));
        super.onResume();
        // This runs after super, so the view and binding are ready, and it redraws each time the
        // screen returns, such as after BoosterActivity finishes.
        refreshBoostView();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        formatMemoryValues();
        FragmentBoosterBinding binding = getBinding();
        binding.optimizeButton.setOnClickListener(v -> onBoostClick(this, v));
        // The title comes from getTitle, the same string this screen exposes as a ListEntry.
        binding.titleText.setText(getResources().getString(getTitle()));
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nav_1_selector;
    }

    @Override
    public int getTitle() {
        return R.string.booster_title;
    }
}
