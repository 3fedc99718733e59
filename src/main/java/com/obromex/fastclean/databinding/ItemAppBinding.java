/*
 * Wraps the row layout R.layout.item_app. On bind it checks that an ImageView, a TextView and a
 * plain View exist under the root, and it keeps the plain View as a public field. inflate builds
 * the row and passes its root to bind, which is the only way to get an instance.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class under R.id.view satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View indicatorView;

  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appSizeText, @NonNull View indicatorView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id last tried, so the thrown message names the first view that was not found. A
   * root that is not a ConstraintLayout fails with ClassCastException, and only once all three
   * lookups have passed.
   */
  public static ItemAppBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_app;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_size_app;
      TextView appSizeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (appSizeText == null) {
        break missingId;
      }

      id = R.id.view;
      View indicatorView = ViewBindings.findChildViewById(view, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new ItemAppBinding((ConstraintLayout) view, appIcon, appSizeText, indicatorView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the returned binding wraps the row itself; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
