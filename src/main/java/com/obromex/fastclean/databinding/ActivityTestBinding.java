/*
 * Binds the activity_test layout. bind checks that a ViewPager2 with id vp_pager exists and then
 * wraps the root ConstraintLayout. The pager is required but not kept, so getRoot is the binding's
 * only accessor.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    /**
     * The pager argument is not stored; only the root is kept.
     */
    private ActivityTestBinding(final ConstraintLayout constraintLayout, final ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBinding bind(final View view) {
        // With just one required view, a missing vp_pager is the only failure the message can
        // report.
        final ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, R.id.vp_pager);
        if (viewPager2 != null) {
            // The root is cast to ConstraintLayout, so a root of a different type throws
            // ClassCastException.
            return new ActivityTestBinding((ConstraintLayout)view, viewPager2);
        }
        final String resourceName = view.getResources().getResourceName(R.id.vp_pager);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates detached, with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTestBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand on request, so the
        // binding wraps the layout root. Passing true with a null parent throws at addView.
        final View root = layoutInflater.inflate(R.layout.activity_test, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
