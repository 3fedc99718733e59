/*
 * Binds the R.layout.item_app_cooling row, which must have an ImageView with id iv_icon and a
 * TextView with id tv_app_name beneath a ConstraintLayout root. inflate creates the row and
 * delegates to bind, and getRoot then returns that root.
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

public final class ItemAppCoolingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAppCoolingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView appNameText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks iv_icon, then tv_app_name. If both are missing, the exception names iv_icon, because
   * the block is left at the first failure.
   */
  public static ItemAppCoolingBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = (TextView) ViewBindings.findChildViewById(view, id);
      if (appNameText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ItemAppCoolingBinding((ConstraintLayout) view, iconImage, appNameText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppCoolingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCoolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below if asked, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_app_cooling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
