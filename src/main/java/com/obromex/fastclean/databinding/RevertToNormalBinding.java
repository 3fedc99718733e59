/*
 * Binds R.layout.revert_to_normal and exposes a Lottie animation view, a RecyclerView, a
 * FrameLayout container and a TextView as public fields beside the ConstraintLayout root. bind
 * also requires a container with id l_ad_container and passes it to ViewBannerBinding.bind,
 * nesting a second binding inside this one. inflate creates the tree and delegates to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RevertToNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView batteryActionsRecycler;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView percentsText;

  private RevertToNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView batteryActionsRecycler, @NonNull FrameLayout fragmentContainer,
      @NonNull ViewBannerBinding adBinding, @NonNull TextView percentsText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.batteryActionsRecycler = batteryActionsRecycler;
    this.fragmentContainer = fragmentContainer;
    this.percentsText = percentsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run animation, battery_actions_recycler, fragment_container, l_ad_container, then
   * percents. The first null leaves the labeled block, so the error names that id.
   */
  public static RevertToNormalBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.battery_actions_recycler;
      RecyclerView batteryActionsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (batteryActionsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The ad container is typed as View and handed whole to ViewBannerBinding.bind, so the views
      // inside it are checked by that call, not here.
      id = R.id.l_ad_container;
      View adContainer = ViewBindings.findChildViewById(view, id);
      if (adContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind goes straight out of this method without passing
      // through the missingId path, so its message comes from that call.
      ViewBannerBinding adBinding = ViewBannerBinding.bind(adContainer);


      // percents is checked after the nested bind, so a failure inside the ad container is
      // reported even when percents is also missing.
      id = R.id.percents;
      TextView percentsText = (TextView) ViewBindings.findChildViewById(view, id);
      if (percentsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups and the nested bind have
      // succeeded.
      return new RevertToNormalBinding((ConstraintLayout) view, animationView,
          batteryActionsRecycler, fragmentContainer, adBinding, percentsText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RevertToNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevertToNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then attaching by hand keeps root as the ConstraintLayout that bind
    // expects; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.revert_to_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
