/*
 * Typed access to the activity_files_search layout. bind looks up six ids in order: animation,
 * files_deleting_recycler, fragment_container, l_ad_container, percents and type_of_operation.
 * Every lookup must succeed or an exception names the first one that failed. The animation, the
 * file list, the fragment container, the percent text and the operation label become public
 * fields. The ad container is wrapped through ViewBannerBinding.bind and passed to the
 * constructor, but it is not stored.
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

public final class ActivityFilesSearchBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final LottieAnimationView animation;
    public final RecyclerView filesDeletingRecycler;
    public final FrameLayout fragmentContainer;
    public final TextView percents;
    public final TextView typeOfOperation;

    /**
     * The banner binding parameter exists only so bind can require the ad container; the
     * constructor does not keep it.
     */
    private ActivityFilesSearchBinding(final ConstraintLayout constraintLayout, final LottieAnimationView animation, final RecyclerView filesDeletingRecycler, final FrameLayout fragmentContainer, final ViewBannerBinding viewBannerBinding, final TextView percents, final TextView typeOfOperation) {
        this.rootView = constraintLayout;
        this.animation = animation;
        this.filesDeletingRecycler = filesDeletingRecycler;
        this.fragmentContainer = fragmentContainer;
        this.percents = percents;
        this.typeOfOperation = typeOfOperation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFilesSearchBinding bind(final View view) {
        // Each branch sets id before its lookup, so the exception always names the view that was
        // actually missing. For example, if type_of_operation is absent, the message names that id
        // after the other five views were found.
        int id = R.id.animation;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation);
        if (lottieAnimationView != null) {
            id = R.id.files_deleting_recycler;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.files_deleting_recycler);
            if (recyclerView != null) {
                id = R.id.fragment_container;
                final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (frameLayout != null) {
                    id = R.id.l_ad_container;
                    // The ad container is found as an untyped View and wrapped at once. That
                    // wrapping happens before percents is searched for.
                    final View adContainer = ViewBindings.findChildViewById(view, R.id.l_ad_container);
                    if (adContainer != null) {
                        final ViewBannerBinding viewBannerBinding = ViewBannerBinding.bind(adContainer);
                        id = R.id.percents;
                        final TextView percents = (TextView)ViewBindings.findChildViewById(view, R.id.percents);
                        if (percents != null) {
                            id = R.id.type_of_operation;
                            final TextView typeOfOperation = (TextView)ViewBindings.findChildViewById(view, R.id.type_of_operation);
                            if (typeOfOperation != null) {
                                // The root is cast to ConstraintLayout, so bind must be given this
                                // layout's root view.
                                return new ActivityFilesSearchBinding((ConstraintLayout)view, lottieAnimationView, recyclerView, frameLayout, viewBannerBinding, percents, typeOfOperation);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives the readable resource name of the failed id for the exception
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityFilesSearchBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFilesSearchBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflation always passes false for attach, and the root is added to the parent only when
        // requested. The binding therefore wraps the layout root, and a true flag with a null
        // parent throws at addView.
        final View root = layoutInflater.inflate(R.layout.activity_files_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
