/*
 * Gives typed access to the views of the activity_booster layout. inflate builds the view tree and
 * bind looks up the animation, the action list, the fragment container and the percent text by id.
 * The constructor keeps those views in public final fields, and getRoot returns the root
 * ConstraintLayout. Both inflate overloads end in bind, so a layout missing any of the four ids
 * fails when the binding is created rather than on first use.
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

public final class ActivityBoosterBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final LottieAnimationView animation;
    public final RecyclerView boostActionsRecycler;
    public final FrameLayout fragmentContainer;
    public final TextView percents;

    private ActivityBoosterBinding(final ConstraintLayout constraintLayout, final LottieAnimationView animation, final RecyclerView boostActionsRecycler, final FrameLayout fragmentContainer, final TextView percents) {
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

    public static ActivityBoosterBinding bind(final View view) {
        // id always holds the resource currently being looked up. When a lookup returns null, the
        // nested ifs fall through with that id still set, so the exception names the first missing
        // view. For example, a layout that lacks percents reports R.id.percents even though the
        // first three lookups succeeded.
        int id = R.id.animation;
        final LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.animation);
        if (lottieAnimationView != null) {
            id = R.id.boost_actions_recycler;
            final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.boost_actions_recycler);
            if (recyclerView != null) {
                id = R.id.fragment_container;
                final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (frameLayout != null) {
                    id = R.id.percents;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.percents);
                    if (textView != null) {
                        // The passed view is cast to ConstraintLayout, so bind must receive the
                        // layout's root. A root of any other type throws ClassCastException.
                        return new ActivityBoosterBinding((ConstraintLayout)view, lottieAnimationView, recyclerView, frameLayout, textView);
                    }
                }
            }
        }
        // getResourceName turns the integer id into its readable resource name for the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityBoosterBinding inflate(final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBoosterBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand only when asked. This
        // way the binding wraps the inflated root instead of the parent. Passing true with a null
        // parent throws NullPointerException at addView.
        final View root = layoutInflater.inflate(R.layout.activity_booster, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

}
