package app.booster;

import androidx.fragment.app.Fragment;

import com.obromex.fastclean.databinding.FragmentBoosterBinding;

import e9.k_2;
import e9.l_2;

import j1.a_2;

// Binds the fragment's root view to its layout binding.
public final class BindingFactory extends l_2 implements d9.l_2 {
    public BindingFactory() {
        super(1);
    }

    public final a_2 invoke(Fragment fragment) {
        k_2.e(fragment, "fragment");
        // requireView() throws IllegalStateException if called before the view is created or after
        // it is destroyed.
        return FragmentBoosterBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((Fragment) argument);
    }
}
