/*
 * Shows a follow-up screen that offers the user a next feature. onCreate reads the feature index
 * and a done message from the arguments. onViewCreated applies texts and colours for that feature,
 * or, when none was given, picks one from the CleanerPrefs booster and cooler flags. Button clicks
 * turn the feature into a tab class, hand it to MainActivity.Companion.openFragment, and finish
 * the hosting activity. View access goes through a ViewBindingProperty delegate built by
 * BindingFactory.
 */
package app.feature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.battery.BatterySaverFragment;
import app.booster.BoosterFragment;
import app.cleaner.CleanerPrefs;
import app.cooler.CoolerFragment;
import app.files.FilesFragment;
import app.trash.TrashFragment;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.obromex.fastclean.R;
import com.obromex.fastclean.databinding.FragmentFeaturesBinding;
import com.obromex.fastclean.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureFragment extends Fragment {
    /**
     * Cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Null until the arguments or the fallback in onViewCreated set it. The primary click does
     * nothing while it is null.
     */
    private FeatureType feature;
    /**
     * Gives the view binding through BindingFactory; it can be read only while the fragment has a
     * view.
     */
    private final ViewBindingProperty bindingDelegate = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback());
    /**
     * Property metadata passed to the delegate's getValue in getBinding.
     */
    static final kotlin.reflect.KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(FeatureFragment.class, "binding", "getBinding()Lcom/obromex/fastclean/databinding/FragmentFeaturesBinding;", 0))};
    /**
     * Read from the "text" argument in onCreate and shown in doneText.
     */
    private String text;

    public FeatureFragment() {
        super(R.layout.fragment_features);
    }

    private final FragmentFeaturesBinding getBinding() {
        return (FragmentFeaturesBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    /**
     * Finishes the hosting activity without opening anything.
     */
    private static final void onCloseClicked(final FeatureFragment featureFragment, final View view) {
        Intrinsics.checkNotNullParameter(featureFragment, "featureFragment");
        featureFragment.finishActivity();
    }

    /**
     * Booster, battery, files and cooler map to tab classes. Trash goes through openStorageFeature
     * instead, because it may also start an activity.
     */
    private static final void onPrimaryClicked(final FeatureFragment featureFragment, final View view) {
        Intrinsics.checkNotNullParameter(featureFragment, "featureFragment");
        FeatureType featureType = featureFragment.feature;
        if (featureType == null) {
            return;
        }
        Class tabClass;
        switch (featureType) {
            case BoosterFeatures:
                tabClass = BoosterFragment.class;
                break;
            case BatteryFeatures:
                tabClass = BatterySaverFragment.class;
                break;
            case FilesFeatures:
                tabClass = FilesFragment.class;
                break;
            case CoolerFeatures:
                tabClass = CoolerFragment.class;
                break;
            case TrashFeatures:
                featureFragment.openStorageFeature();
                return;
            default:
                return;
        }
        featureFragment.openMainFeature(tabClass);
    }

    private static final void onSecondaryClicked(final FeatureFragment featureFragment, final View view) {

        Intrinsics.checkNotNullParameter(featureFragment, "featureFragment");
        // The clean-all button always opens the booster tab, whatever feature is set.
        featureFragment.openMainFeature(BoosterFragment.class);
    }

    private final void finishActivity() {
        requireActivity().finish();
    }

    /**
     * Starts an activity of the given class, then finishes the current one.
     */
    private final void openFeature(final Class<?> activityClass) {
        Log.e("!!!", Intrinsics.stringPlus("Open feature = ", activityClass));
        final Intent intent = new Intent(requireActivity(), activityClass);
        startActivity(intent);
        finishActivity();
    }

    /**
     * Hands the class to MainActivity, then finishes the current activity, so the host returns to
     * the main screen.
     */
    private final void openMainFeature(final Class<?> featureClass) {
        Log.e("!!!", Intrinsics.stringPlus("Open main feature = ", featureClass));
        MainActivity.Companion.openFragment(featureClass);
        finishActivity();
    }

    /**
     * The trash tab is always opened. The extra start happens only when the check returns
     * PERMISSION_GRANTED.
     */
    private final void openStorageFeature() {
        openMainFeature(TrashFragment.class);
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission_group.STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openFeature(TrashFragment.class);
        }
    }

    /**
     * Reads the title, subtitle and button strings from FeatureType and does nothing when feature
     * is null. onViewCreated calls it again after the fallback picks a feature.
     */
    private final void updateFeatureTexts() {
        FeatureType featureType = feature;
        if (featureType != null) {
            getBinding().featureText.setText(getString(featureType.getTitleRes()));
            getBinding().subText.setText(getString(featureType.getSubtitleRes()));
            getBinding().featureButton.setText(getString(featureType.getButtonRes()));
        }
    }

    private final void setupClickListeners() {
        // Set last in onViewCreated, so the handlers read the final feature, including one the
        // fallback picked.
        getBinding().featureButton.setOnClickListener(v -> onPrimaryClicked(this, v));
        getBinding().cleanAllButton.setOnClickListener(v -> onSecondaryClicked(this, v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, so a missing argument gives
            // BoosterFeatures. Only an explicit -1 leaves feature null and triggers the fallback.
            int featureIndex = bundle.getInt("feature_next");
            if (featureIndex != -1) {
                // The index is the enum ordinal: 2 gives FilesFeatures, and an index of 5 or more
                // throws ArrayIndexOutOfBoundsException.
                this.feature = FeatureType.values()[featureIndex];
            }
            text = bundle.getString("text");
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentFeaturesBinding binding = getBinding();
        binding.doneText.setText(text);
        binding.titleText.setOnClickListener(v -> onCloseClicked(this, v));
        // Texts come before the colour setup. The fallback branches change feature afterwards, so
        // they call this again.
        updateFeatureTexts();
        FeatureType featureType = this.feature;
        if (featureType != null) {
            // Each case sets the background, title colour and button tint. Booster and battery
            // keep the layout's button text colour.
            switch (featureType) {
                case BoosterFeatures:
                    binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.battery_background));
                    binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.boost_accent));
                    binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.boost_accent));
                    break;
                case BatteryFeatures:
                    binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.boost_background));
                    binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.battery_accent));
                    binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.battery_accent));
                    break;
                case FilesFeatures:
                    binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.battery_background));
                    binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
                    binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
                    binding.featureButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
                    break;
                case CoolerFeatures:
                    binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.files_background));
                    binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
                    binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
                    binding.featureButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
                    break;
                case TrashFeatures:
                    binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cooler_background));
                    binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cleaner_accent));
                    binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.cleaner_accent));
                    binding.featureButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
                    break;
            }
        }

        // No feature passed in: suggest one based on what the user has already done
        else if (!CleanerPrefs.instance.isBoostered()) {
            // Booster not yet used: it is suggested first.
            binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cleaner_background));
            binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.boost_accent));
            binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.boost_accent));
            binding.featureButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
            this.feature = FeatureType.BoosterFeatures;
            updateFeatureTexts();

        } else if (CleanerPrefs.instance.isCooled()) {

            // Already cooled: the single-feature card is swapped for the clean-all card and trash
            // is set without refreshing the texts, so that card's button opens the booster tab.
            binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cleaner_background));
            binding.cardView.setVisibility(View.GONE);
            binding.cleanAllCard.setVisibility(View.VISIBLE);
            this.feature = FeatureType.TrashFeatures;

        } else {
            // Boosted but not cooled: the cooler is suggested.
            binding.rootFeatureLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.cleaner_background));
            binding.featureText.setTextColor(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
            binding.featureButton.getBackground().setTint(ContextCompat.getColor(requireContext(), R.color.cooler_accent));
            binding.featureButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite));
            this.feature = FeatureType.CoolerFeatures;
            updateFeatureTexts();
        }

        setupClickListeners();
    }

    // Binds the fragment's root view to FragmentFeaturesBinding
    public static final class BindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public BindingFactory() {
            super(1);
        }

        public final androidx.viewbinding.ViewBinding invoke(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws if no view exists yet, so the binding can be read only from
            // onViewCreated until onDestroyView.
            return FragmentFeaturesBinding.bind(fragment.requireView());
        }

        @Override
        public Object invoke(Object o) {
            // Bridge for the untyped Function1 interface, which casts to Fragment and delegates.
            return invoke((Fragment) o);
        }
    }
}
