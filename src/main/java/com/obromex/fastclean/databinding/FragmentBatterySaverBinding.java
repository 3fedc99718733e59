/*
 * Holds the views of the battery saver screen under a ConstraintLayout root and exposes most of
 * them as public final fields. inflate builds the tree from R.layout.fragment_battery_saver and
 * passes it to bind. bind looks up each view by id in a fixed order and builds the binding only
 * after every lookup succeeds. Callers then reach the views straight through the fields, with no
 * further lookups.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.custom.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBatterySaverBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout, so getRoot gives callers the concrete layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final Button optimizeButton;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView modeHolderText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView secondIndexText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 modesPager;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked as non-null. The toolbar is received here but not stored, so the binding has no field
   * for it.
   */
  private FragmentBatterySaverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView infoButton,
      @NonNull Button optimizeButton, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView leftArrow, @NonNull TextView modeHolderText,
      @NonNull ImageView rightArrow, @NonNull Toolbar toolbar, @NonNull TextView indexText,
      @NonNull TextView secondIndexText, @NonNull TextView titleText, @NonNull ViewPager2 modesPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.infoButton = infoButton;
    this.optimizeButton = optimizeButton;
    this.dotsIndicator = dotsIndicator;
    this.leftArrow = leftArrow;
    this.modeHolderText = modeHolderText;
    this.rightArrow = rightArrow;
    this.indexText = indexText;
    this.secondIndexText = secondIndexText;
    this.titleText = titleText;
    this.modesPager = modesPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatterySaverBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Lookups run top to bottom and the first null breaks out to the throw. For example, if
    // btn_info is absent, id stays R.id.btn_info, and the ids after it are never checked.
    missingId: {
      id = R.id.animation;
      // Each cast assumes the view with this id has the declared class; a different class throws
      // ClassCastException here instead of the missing-view error.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button optimizeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      id = R.id.di_dots;
      DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.mode_holder;
      TextView modeHolderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeHolderText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Required for bind to succeed even though the constructor keeps no reference to it.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_index2;
      TextView secondIndexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondIndexText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp_modes;
      ViewPager2 modesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (modesPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentBatterySaverBinding((ConstraintLayout) rootView, animationView, infoButton,
          optimizeButton, dotsIndicator, leftArrow, modeHolderText, rightArrow, toolbar, indexText,
          secondIndexText, titleText, modesPager);
    }
    // Turns the numeric id into its full resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatterySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root, which is what bind must
    // receive; with true the call would return parent instead.
    View root = inflater.inflate(R.layout.fragment_battery_saver, parent, false);
    // Attaching by hand gives the same tree as letting the inflater attach it, but keeps the
    // returned view as the layout root. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
