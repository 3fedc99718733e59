/*
 * Typed view holder for the activity_cpu_scanner layout. bind checks six ids in a fixed order
 * (animation, fragment_container, l_ad_container, percents, recycler_cpu_apps, textView3) and
 * fails on the first one it cannot find. Only the animation, the fragment container, the percent
 * text and the CPU app list become public fields. The banner binding and textView3 must exist for
 * bind to succeed, but they are not kept.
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

public final class ActivityCpuScannerBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final LottieAnimationView animation;
    public final FrameLayout fragmentContainer;
    public final TextView percents;
    public final RecyclerView recyclerCpuApps;

    /**
     * The banner binding and textView3 come in only because bind requires them to exist; no field
     * stores either one.
     */
    private ActivityCpuScannerBinding(final ConstraintLayout constraintLayout, final LottieAnimationView animation, final FrameLayout fragmentContainer, final ViewBannerBinding viewBannerBinding, final TextView percents, final RecyclerView recyclerCpuApps, final TextView textView3) {
        this.rootView = constraintLayout;
        this.animation = animation;
        this.fragmentContainer = fragmentContainer;
        this.percents = percents;
        this.recyclerCpuApps = recyclerCpuApps;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCpuScannerBinding bind(final View view) {
        // id tracks the lookup in progress, so the thrown message names the missing view. If
        // recycler_cpu_apps is absent, for instance, it names that id even though the ad container
        // was already wrapped.
        int id = R.id.animation;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation);
        if (lottieAnimationView != null) {
            id = R.id.fragment_container;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment_container);
            if (frameLayout != null) {
                id = R.id.l_ad_container;
                // The ad container is found as a plain View, with no cast, and then handed to
                // ViewBannerBinding.bind. That result is built before percents is searched for.
                final View adContainer = ViewBindings.findChildViewById(view, R.id.l_ad_container);
                if (adContainer != null) {
                    final ViewBannerBinding viewBannerBinding = ViewBannerBinding.bind(adContainer);
                    id = R.id.percents;
                    final TextView percents = (TextView)ViewBindings.findChildViewById(view, R.id.percents);
                    if (percents != null) {
                        id = R.id.recycler_cpu_apps;
                        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_cpu_apps);
                        if (recyclerView != null) {
                            // textView3 has to be present for the binding to be created, even
                            // though no field exposes it.
                            id = R.id.textView3;
                            final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.textView3);
                            if (textView3 != null) {
                                // The root is cast to ConstraintLayout, so a root of a different
                                // type fails here with ClassCastException.
                                return new ActivityCpuScannerBinding((ConstraintLayout)view, lottieAnimationView, frameLayout, viewBannerBinding, percents, recyclerView, textView3);
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        // Only the first missing id is reported; any views that come later in the order are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityCpuScannerBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCpuScannerBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates unattached and then adds the root to the parent only on request, so the binding
        // always wraps the inflated root. A true flag with a null parent throws at addView.
        final View root = layoutInflater.inflate(R.layout.activity_cpu_scanner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
