/*
 * Binds the activity_no_ads layout. bind requires a FrameLayout with id fragment and an ImageView
 * with id iv_close, and then wraps the root ConstraintLayout. Only the frame is kept, as the
 * public field fragment. The close image must exist but has no field.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNoAdsBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final FrameLayout fragment;

    /**
     * The close image is accepted but not stored; only the root and the frame are kept.
     */
    private ActivityNoAdsBinding(final ConstraintLayout constraintLayout, final FrameLayout fragment, final ImageView imageView) {
        this.rootView = constraintLayout;
        this.fragment = fragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNoAdsBinding bind(final View view) {
        // id starts at the frame and moves to iv_close once the frame is found, so the message
        // names whichever of the two is missing first.
        int id = R.id.fragment;
        final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment);
        if (frameLayout != null) {
            id = R.id.iv_close;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView != null) {
                // The passed view is cast to ConstraintLayout, so it has to be this layout's root.
                return new ActivityNoAdsBinding((ConstraintLayout)view, frameLayout, imageView);
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityNoAdsBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates detached, with no parent.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityNoAdsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflation always passes false for attach, and the root is added manually on request. The
        // binding wraps the layout root, and a true flag with a null parent throws
        // NullPointerException.
        final View root = layoutInflater.inflate(R.layout.activity_no_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
