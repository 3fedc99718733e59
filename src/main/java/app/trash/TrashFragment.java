package app.trash;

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
import com.obromex.fastclean.databinding.FragmentJunkCleanerBinding;
import com.obromex.fastclean.ui.junkscanner.JunkScannerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pages.BatteryActivity;

/**
 * Junk cleaner screen. As a ListEntry it supplies the navigation icon and title; it shows the
 * stored garbage size and its button starts JunkScannerActivity with that size.
 */
public final class TrashFragment extends Fragment implements ListEntry {

    // Property reference handed to the binding delegate.
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(TrashFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentJunkCleanerBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;

    public TrashFragment() {
        super(R.layout.fragment_junk_cleaner);
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, fragment -> FragmentJunkCleanerBinding.bind(((Fragment) fragment).requireView()), onViewDestroyed);
    }

    private final FragmentJunkCleanerBinding getBinding() {
        return (FragmentJunkCleanerBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    // Cleaned means a half-transparent disabled button; otherwise the button is enabled.
    private final void updateState(boolean isCleaned, int garbageSize) {
        Button button = getBinding().btnOptimize;
        button.setAlpha(isCleaned ? 0.5f : 1.0f);
        button.setEnabled(!isCleaned);
        getBinding().tvGarbage.setText(garbageSize + " MB");
    }

    private static final void onOptimizeClick(TrashFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intent intent = new Intent(fragment.requireContext(), JunkScannerActivity.class);
        // The extra is an int, as JunkScannerActivity reads "junked" with getInt.
        intent.putExtra("junked", CleanerPrefs.instance.getGarbageSize());
        fragment.startActivity(intent);
    }

    /**
     * The host must be a BatteryActivity. Refreshing on every resume picks up the state after
     * returning from JunkScannerActivity.
     */
    @Override
    public void onResume() {
        ((BatteryActivity) requireActivity()).applyColors(ContextCompat.getColor(requireContext(), R.color.cleaner_background), ContextCompat.getColor(requireContext(), R.color.cleaner_accent));
        super.onResume();
        CleanerPrefs prefs = CleanerPrefs.instance;
        updateState(prefs.isCleaned(), prefs.getGarbageSize());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentJunkCleanerBinding binding = getBinding();
        binding.btnOptimize.setOnClickListener(v -> onOptimizeClick(this, v));
        binding.tvTitle.setText(getResources().getString(getTitle()));
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_nav_trash;
    }

    @Override
    public int getTitle() {
        return R.string.trash_title;
    }
}
