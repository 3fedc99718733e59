/*
 * Binds the splash_activity layout, a ConstraintLayout root holding an ImageView with id
 * imageView4 and a TextView with id imageView5. The inflate overloads inflate the layout,
 * optionally add it to the parent, then pass it to bind. bind checks that both children exist
 * before it wraps the root.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private SplashActivityBinding(ConstraintLayout rootView, ImageView imageView4,
      TextView imageView5) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards puts attachment under the flag alone;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SplashActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      TextView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, imageView4, imageView5);
    }
    // Reached only through a break, so id still holds the lookup that failed; if only imageView5
    // is absent, the message names imageView5's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
