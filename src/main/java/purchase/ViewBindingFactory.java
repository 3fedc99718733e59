package purchase;

import androidx.fragment.app.Fragment;

import com.obromex.fastclean.databinding.FragmentBuyConsumeBinding;

import e9.k_2;
import e9.l_2;

import j1.a_2;

public final class ViewBindingFactory extends l_2 implements d9.l_2 {
    public ViewBindingFactory() {
        super(1);
    }

    /**
     * requireView throws IllegalStateException if called before the view is created or after it is
     * destroyed.
     */
    public final a_2 invoke(Fragment fragment) {
        k_2.e(fragment, "fragment");
        return FragmentBuyConsumeBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Fragment) o);
    }

}
