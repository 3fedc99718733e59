/*
 * Binds the R.layout.item_settings row. It requires a CheckBox with id cb_selected and a TextView
 * with id tv_action below a ConstraintLayout root before returning a binding whose getRoot gives
 * that root. inflate feeds the inflated root to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox selectedCheckBox,
      @NonNull TextView actionText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks cb_selected before tv_action. When both are absent only cb_selected is named, because
   * the first null leaves the labeled block.
   */
  public static ItemSettingsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.cb_selected;
      CheckBox selectedCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      // tv_action is also the id used in item_battery. The lookup only searches this row, so views
      // in rows of the other layout are not found.
      id = R.id.tv_action;
      TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemSettingsBinding((ConstraintLayout) view, selectedCheckBox, actionText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, so root stays the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
