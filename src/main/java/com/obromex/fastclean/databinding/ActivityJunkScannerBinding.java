/*
 * Typed view holder for the activity_junk_scanner layout. bind requires animation,
 * boost_actions_recycler, fragment_container, l_ad_container and percents, in that order, and
 * fails on the first id it cannot find. The animation, the action list, the fragment container and
 * the percent text are kept as public fields. The ad container must exist and is wrapped by
 * ViewBannerBinding.bind, but the wrapper is not stored.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityJunkScannerBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final LottieAnimationView animation;
    public final RecyclerView boostActionsRecycler;
    public final FrameLayout fragmentContainer;
    public final TextView percents;

    /**
     * Takes the banner binding only because bind requires it; no field keeps it.
     */
    private ActivityJunkScannerBinding(final ConstraintLayout constraintLayout, final LottieAnimationView animation, final RecyclerView boostActionsRecycler, final FrameLayout fragmentContainer, final ViewBannerBinding viewBannerBinding, final TextView percents) {
        this.rootView = constraintLayout;
        this.animation = animation;
        this.boostActionsRecycler = boostActionsRecycler;
        this.fragmentContainer = fragmentContainer;
        this.percents = percents;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityJunkScannerBinding bind(final View view) {
        // id follows the current lookup, so a missing percents view yields a message naming
        // R.id.percents after the other four were found.
        int id = R.id.animation;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation);
        if (lottieAnimationView != null) {
            id = R.id.boost_actions_recycler;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.boost_actions_recycler);
            if (recyclerView != null) {
                id = R.id.fragment_container;
                final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (frameLayout != null) {
                    id = R.id.l_ad_container;
                    // The ad container is looked up as a plain View and wrapped before the percent
                    // text is searched for.
                    final View adContainer = ViewBindings.findChildViewById(view, R.id.l_ad_container);
                    if (adContainer != null) {
                        final ViewBannerBinding viewBannerBinding = ViewBannerBinding.bind(adContainer);
                        id = R.id.percents;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.percents);
                        if (textView != null) {
                            // The view passed in is cast to ConstraintLayout, so a different root
                            // type throws ClassCastException here.
                            return new ActivityJunkScannerBinding((ConstraintLayout)view, lottieAnimationView, recyclerView, frameLayout, viewBannerBinding, textView);
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // This runs only after a failed lookup and reports that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityJunkScannerBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates detached, with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityJunkScannerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates with attach set to false and adds the root manually on request, so bind
        // receives the layout root. Passing true with a null parent throws NullPointerException.
        final View root = layoutInflater.inflate(R.layout.activity_junk_scanner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
