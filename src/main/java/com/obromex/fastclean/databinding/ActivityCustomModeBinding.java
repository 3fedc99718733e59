/*
 * Binds the activity_custom_mode layout. bind requires btn_back, divider2, rv_settings, toolbar
 * and tv_title to be present, in that order, and then builds the binding around the root
 * ConstraintLayout. Of the views it finds, only divider2 is kept, in the public field divider. The
 * other four are checked for presence and have no field.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomModeBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final View divider;

    /**
     * Receives all five views that bind found but stores only the root and the divider.
     */
    private ActivityCustomModeBinding(final ConstraintLayout constraintLayout, final ImageView imageView, final View divider, final RecyclerView recyclerView, final Toolbar toolbar, final TextView textView) {
        this.rootView = constraintLayout;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomModeBinding bind(final View view) {
        // id is updated before each lookup, so a missing toolbar makes the message name
        // R.id.toolbar rather than an earlier id.
        int id = R.id.btn_back;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.btn_back);
        if (imageView != null) {
            id = R.id.divider2;
            // divider2 is looked up as a plain View with no cast, so a view of any type satisfies
            // this check.
            final View divider = ViewBindings.findChildViewById(view, R.id.divider2);
            if (divider != null) {
                id = R.id.rv_settings;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rv_settings);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    final Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_title;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView != null) {
                            return new ActivityCustomModeBinding((ConstraintLayout)view, imageView, divider, recyclerView, toolbar, textView);
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returned null.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityCustomModeBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCustomModeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attach set to false and adds the root manually when asked, so the binding
        // holds the layout root and not the parent. A true flag with a null parent throws
        // NullPointerException.
        final View root = layoutInflater.inflate(R.layout.activity_custom_mode, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
