/*
 * Builds the booster screen's layout binding from a fragment's existing view, as the one-argument
 * function the view binding delegate calls.
 */
package app.booster;

import androidx.fragment.app.Fragment;

import com.obromex.fastclean.databinding.FragmentBoosterBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

// Binds the fragment's root view to its layout binding.
public final class BindingFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view, so this works only while the view
        // exists.
        return FragmentBoosterBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object argument) {
        // The untyped Function1 entry point casts to Fragment, so any other argument fails with
        // ClassCastException.
        return invoke((Fragment) argument);
    }
}
