/*
 * Binds the booster screen, a ConstraintLayout root whose animation, optimize button and three
 * text views become public fields. inflate creates the tree from R.layout.fragment_booster and
 * hands it to bind. bind requires seven child views, imageView3 and the toolbar among them, even
 * though only five are kept. A layout that lacks any of the seven makes bind throw rather than
 * return a partial binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBoosterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button optimizeButton;

  @NonNull
  public final TextView percentsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usageText;

  /**
   * Accepts imageView3 and the toolbar only so bind's checks line up with the constructor; neither
   * is assigned to a field.
   */
  private FragmentBoosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button optimizeButton,
      @NonNull ImageView imageView3, @NonNull Toolbar toolbar, @NonNull TextView percentsText,
      @NonNull TextView titleText, @NonNull TextView usageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.optimizeButton = optimizeButton;
    this.percentsText = percentsText;
    this.titleText = titleText;
    this.usageText = usageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoosterBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error after the labeled block can name the missing view.
    int id;
    // Any null lookup jumps past the return to the throw. If tv_percents is absent, for instance,
    // the four earlier lookups have passed, id is R.id.tv_percents, and tv_title and tv_usage_text
    // are not checked.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button optimizeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      // Must be present for bind to succeed although the binding does not expose it.
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_percents;
      TextView percentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_usage_text;
      TextView usageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child lookup passed, so a wrong
      // root type surfaces as ClassCastException, not as a missing-view error.
      return new FragmentBoosterBinding((ConstraintLayout) rootView, animationView, optimizeButton,
          imageView3, toolbar, percentsText, titleText, usageText);
    }
    // getResourceName resolves the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBoosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the layout root, not parent, which keeps the
    // cast in bind valid.
    View root = inflater.inflate(R.layout.fragment_booster, parent, false);
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
