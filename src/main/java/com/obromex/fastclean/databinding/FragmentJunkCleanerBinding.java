/*
 * Holds typed references to the views of the junk cleaner screen so callers can reach them without
 * repeated lookups. A caller gets an instance in one of two ways: inflate builds the tree from
 * R.layout.fragment_junk_cleaner and hands its root to bind, or bind is called on a tree inflated
 * elsewhere. bind resolves every required id under the root before constructing anything, so an
 * instance exists only when all of those views were found. The public fields are then fixed for
 * the life of the instance.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentJunkCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnOptimize;

  @NonNull
  public final TextView q1Text;

  @NonNull
  public final TextView q2Text;

  @NonNull
  public final TextView q3Text;

  @NonNull
  public final TextView q4Text;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvGarbage;

  @NonNull
  public final TextView tvPercents;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so it stores the views without checks
   * of its own.
   */
  private FragmentJunkCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnOptimize,
      @NonNull TextView q1Text, @NonNull TextView q2Text, @NonNull TextView q3Text,
      @NonNull TextView q4Text, @NonNull TextView statusText, @NonNull Toolbar toolbar,
      @NonNull TextView tvGarbage, @NonNull TextView tvPercents, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnOptimize = btnOptimize;
    this.q1Text = q1Text;
    this.q2Text = q2Text;
    this.q3Text = q3Text;
    this.q4Text = q4Text;
    this.statusText = statusText;
    this.tvGarbage = tvGarbage;
    this.tvPercents = tvPercents;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id below view in a fixed order and keeps the id being tried in id. The
   * first null breaks out of the missingId block, so the exception names that first missing view
   * rather than a later one. The root must be a ConstraintLayout, or the cast at construction
   * throws ClassCastException, but that cast only runs after all lookups pass.
   */
  public static FragmentJunkCleanerBinding bind(@NonNull View view) {
    int id;
    // Labeled block: it normally ends with the return at its bottom, so reaching the code after it
    // means a lookup failed.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button btnOptimize = (Button) ViewBindings.findChildViewById(view, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView q1Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (q1Text == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView q2Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (q2Text == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView q3Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (q3Text == null) {
        break missingId;
      }

      id = R.id.q4;
      TextView q4Text = (TextView) ViewBindings.findChildViewById(view, id);
      if (q4Text == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      // The toolbar is required as well; if it is absent, binding fails like it does for any other
      // missing view.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_garbage;
      TextView tvGarbage = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvGarbage == null) {
        break missingId;
      }

      id = R.id.tv_percents;
      TextView tvPercents = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPercents == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentJunkCleanerBinding((ConstraintLayout) view, animationView, btnOptimize,
          q1Text, q2Text, q3Text, q4Text, statusText, toolbar, tvGarbage, tvPercents, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentJunkCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element are not turned into
    // layout params and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, giving parent only so that layout params are made for the
    // root. With true, inflate would return the parent instead of the layout's own top view, and
    // bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_junk_cleaner, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
