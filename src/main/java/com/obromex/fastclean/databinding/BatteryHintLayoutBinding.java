/*
 * Binds the battery_hint_layout, whose root is a LinearLayout and which has no child views to look
 * up. bind only rejects a null view and casts it, and getRoot returns that root.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BatteryHintLayoutBinding implements ViewBinding
{
    private final LinearLayout rootView;

    private BatteryHintLayoutBinding(final LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BatteryHintLayoutBinding bind(final View view) {
        // A null view fails here with NullPointerException carrying the message rootView, before
        // any cast is attempted.
        Objects.requireNonNull(view, "rootView");
        // The cast requires the root to be a LinearLayout; any other type throws
        // ClassCastException.
        return new BatteryHintLayoutBinding((LinearLayout)view);
    }

    public static BatteryHintLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is not attached.
        return inflate(layoutInflater, null, false);
    }

    public static BatteryHintLayoutBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attach set to false and adds the root manually only when asked. A true
        // flag with a null parent throws NullPointerException.
        final View root = layoutInflater.inflate(R.layout.battery_hint_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
