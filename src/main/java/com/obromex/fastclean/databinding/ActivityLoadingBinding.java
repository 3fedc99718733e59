/*
 * Binds the activity_loading layout. bind requires imageView2, iv_circle and textView to be
 * present, in that order, and then wraps the root ConstraintLayout. Only iv_circle is exposed, as
 * the public field circleImage. The other two views are checked for presence but not kept.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoadingBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final ImageView circleImage;

    /**
     * Receives both images and the text view, but stores only the root and the circle image.
     */
    private ActivityLoadingBinding(final ConstraintLayout constraintLayout, final ImageView imageView, final ImageView circleImage, final TextView textView) {
        this.rootView = constraintLayout;
        this.circleImage = circleImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoadingBinding bind(final View view) {
        // id is set before each lookup, so a missing textView makes the message name R.id.textView
        // rather than an earlier id.
        int id = R.id.imageView2;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView2);
        if (imageView != null) {
            id = R.id.iv_circle;
            final ImageView circleImage = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_circle);
            if (circleImage != null) {
                id = R.id.textView;
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.textView);
                if (textView != null) {
                    // The root is cast to ConstraintLayout, so bind must be given this layout's
                    // root.
                    return new ActivityLoadingBinding((ConstraintLayout)view, imageView, circleImage, textView);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // getResourceName converts the failed id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityLoadingBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityLoadingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand if asked, so the binding
        // wraps the inflated root. A true flag with a null parent throws at addView.
        final View root = layoutInflater.inflate(R.layout.activity_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
