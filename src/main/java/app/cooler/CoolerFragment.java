/*
 * Runs the CPU cooler page of the tab host. The Fragment constructor sets the layout, the binding
 * is built on demand from the fragment's view, and onViewCreated wires the button and the title.
 * Each resume recolours the BatteryActivity host with the cooler colour pair, then greys out or
 * enables the button from CleanerPrefs.isCooled. A tap opens CpuScannerActivity, and any state it
 * stores reaches this page only through that later onResume read.
 */
package app.cooler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.cleaner.CleanerPrefs;
import app.cleaner.ListEntry;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.FragmentCpuCoolerBinding;
import com.obromex.fastclean.ui.cpuscanner.CpuScannerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pages.BatteryActivity;

/**
 * CPU cooler screen. As a ListEntry it supplies the navigation icon and title; its button starts
 * CpuScannerActivity.
 */
public final class CoolerFragment extends Fragment implements ListEntry {

    // Property reference handed to the binding delegate.
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(CoolerFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentCpuCoolerBinding;", 0))};
    /**
     * Creates the binding on first access and holds it for the current view; it is set up in the
     * constructor, before any view exists.
     */
    private final ViewBindingProperty bindingDelegate;

    public CoolerFragment() {
        super(R.layout.fragment_cpu_cooler);
        // Nothing extra runs when the view is destroyed.
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        // The factory calls requireView, so the binding can only be read between onViewCreated and
        // the destruction of the view; outside that window it throws.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, fragment -> FragmentCpuCoolerBinding.bind(((Fragment) fragment).requireView()), onViewDestroyed);
    }

    private final FragmentCpuCoolerBinding getBinding() {
        // The delegate uses the property reference only as its key; index 0 is the single entry.
        return (FragmentCpuCoolerBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    // Cooled means a half-transparent disabled button; otherwise the button is enabled.
    private final void updateState(boolean isCooled) {
        Button button = getBinding().optimizeButton;
        button.setAlpha(isCooled ? 0.5f : 1.0f);
        button.setEnabled(!isCooled);
    }

    private static final void onOptimizeClick(CoolerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.startActivity(new Intent(fragment.requireContext(), CpuScannerActivity.class));
    }

    /**
     * The host must be a BatteryActivity. Refreshing on every resume picks up the state after
     * returning from CpuScannerActivity.
     */
    @Override
    public void onResume() {
        ((BatteryActivity) requireActivity()).applyColors(ContextCompat.getColor(requireContext(), R.color.cooler_background), ContextCompat.getColor(requireContext(), R.color.cooler_accent));
        super.onResume();
        // Read again on every resume rather than kept, so a value changed while this page was away
        // shows as soon as it is back.
        updateState(CleanerPrefs.instance.isCooled());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentCpuCoolerBinding binding = getBinding();
        binding.optimizeButton.setOnClickListener(v -> onOptimizeClick(this, v));
        // The heading uses the same string resource as the navigation label, so the two always
        // match.
        binding.titleText.setText(getResources().getString(getTitle()));
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nav_cooler;
    }

    @Override
    public int getTitle() {
        return R.string.cooler_title;
    }
}
