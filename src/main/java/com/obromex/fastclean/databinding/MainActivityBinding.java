/*
 * Binds the main screen layout R.layout.main_activity. bind requires an AdView, a nested
 * ConstraintLayout, a FrameLayout, a TabLayout and a ViewPager under a ConstraintLayout root. It
 * keeps the AdView and the FrameLayout as public fields beside the root, and inflate creates the
 * tree and delegates to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.obromex.fastclean.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the R.id.adView lookup, so it is never null after a
   * successful bind.
   */
  @NonNull
  public final AdView adView;

  /**
   * The FrameLayout found under R.id.fl_feature, fixed for the life of the binding.
   */
  @NonNull
  public final FrameLayout featureLayout;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout featureLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager navigationPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.featureLayout = featureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run adView, constraintLayout, fl_feature, tl_tabs, then vp_navigation. The first null
   * ends the block and its id goes into the error, so a layout missing both tl_tabs and
   * vp_navigation reports tl_tabs.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
      if (adView == null) {
        break missingId;
      }

      // R.id.constraintLayout must be found below view, as a separate view from the root that is
      // cast at the end.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_feature;
      FrameLayout featureLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_navigation;
      ViewPager navigationPager = (ViewPager) ViewBindings.findChildViewById(view, id);
      if (navigationPager == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) view, adView, constraintLayout,
          featureLayout, tabLayout, navigationPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that root is always the layout's ConstraintLayout;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
