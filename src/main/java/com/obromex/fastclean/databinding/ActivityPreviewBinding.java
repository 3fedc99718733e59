/*
 * Binds the activity_preview layout. bind requires back_button, imageView, l_ad_container and
 * videoView to be present, in that order, and wraps the ad container through
 * ViewBannerBinding.bind. The constructor keeps only the root ConstraintLayout, which getRoot
 * returns. None of the four found views has a public field.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPreviewBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    /**
     * All four found views come in as arguments, but only the root is stored.
     */
    private ActivityPreviewBinding(final ConstraintLayout constraintLayout, final ImageView backButton, final ImageView imageView, final ViewBannerBinding viewBannerBinding, final VideoView videoView) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPreviewBinding bind(final View view) {
        // id tracks the current lookup, so a missing videoView makes the message name
        // R.id.videoView after the other three succeeded.
        int id = R.id.back_button;
        final ImageView backButton = (ImageView)ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            id = R.id.imageView;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                id = R.id.l_ad_container;
                // The ad container is looked up untyped and wrapped before videoView is searched
                // for.
                final View adContainer = ViewBindings.findChildViewById(view, R.id.l_ad_container);
                if (adContainer != null) {
                    final ViewBannerBinding viewBannerBinding = ViewBannerBinding.bind(adContainer);
                    id = R.id.videoView;
                    final VideoView videoView = (VideoView)ViewBindings.findChildViewById(view, R.id.videoView);
                    if (videoView != null) {
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException.
                        return new ActivityPreviewBinding((ConstraintLayout)view, backButton, imageView, viewBannerBinding, videoView);
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // getResourceName supplies the readable resource name of the failed id.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityPreviewBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPreviewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates with attach set to false and adds the root only when requested, so the
        // binding holds the layout root. A true flag with a null parent throws at addView.
        final View root = layoutInflater.inflate(R.layout.activity_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
