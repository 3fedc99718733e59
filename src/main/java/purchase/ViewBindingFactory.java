/*
 * Builds the FragmentBuyConsumeBinding that BuyConsumeFragment's binding delegate asks for,
 * binding it to the fragment's current root view.
 */
package purchase;

import androidx.fragment.app.Fragment;

import com.obromex.fastclean.databinding.FragmentBuyConsumeBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBinding;

public final class ViewBindingFactory extends Lambda implements kotlin.jvm.functions.Function1 {
    public ViewBindingFactory() {
        // Arity 1, since the delegate invokes it with a single argument, the fragment.
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view.
        return FragmentBuyConsumeBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Fragment) o);
    }

}
