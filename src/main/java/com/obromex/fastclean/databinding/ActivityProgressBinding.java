/*
 * Binds the activity_progress layout. bind only requires that a RecyclerView with id rv_adapter
 * exists under the root. The binding keeps just the root ConstraintLayout, and that list has no
 * field.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProgressBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    /**
     * The list is passed in but not stored; only the root is kept.
     */
    private ActivityProgressBinding(final ConstraintLayout constraintLayout, final RecyclerView recyclerView) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProgressBinding bind(final View view) {
        // With a single required view, no id variable is needed, because a failure can only
        // concern rv_adapter.
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_adapter);
        if (recyclerView != null) {
            // The root is cast to ConstraintLayout, so bind must be given this layout's root view.
            return new ActivityProgressBinding((ConstraintLayout)view, recyclerView);
        }
        final String resourceName = view.getResources().getResourceName(R.id.rv_adapter);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityProgressBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProgressBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attach set to false and adds the root manually if asked. A true flag with
        // a null parent throws NullPointerException.
        final View root = layoutInflater.inflate(R.layout.activity_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
