/*
 * Binds the R.layout.item_battery row. bind confirms that an ImageView with id iv_dot and a
 * TextView with id tv_action exist under the root, and inflate creates the row before delegating
 * to bind. getRoot returns the ConstraintLayout root that bind received.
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

public final class ItemBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dotImage,
      @NonNull TextView actionText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run iv_dot, then tv_action. The first one that returns null decides which resource
   * name appears in the NullPointerException.
   */
  public static ItemBatteryBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView dotImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemBatteryBinding((ConstraintLayout) view, dotImage, actionText);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the row's own top view, which is the view bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
