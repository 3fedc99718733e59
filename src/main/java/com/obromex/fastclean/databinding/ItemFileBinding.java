/*
 * Binds the R.layout.item_file list row, whose top view is a CardView. bind requires a CheckBox,
 * an inner ConstraintLayout, an ImageView and two TextViews under that card, then wraps the card
 * as the root that getRoot returns. inflate creates the row and delegates to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemFileBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CheckBox deleteCheckBox, @NonNull ConstraintLayout listItemLayout,
      @NonNull ImageView fileIcon, @NonNull TextView fileNameText, @NonNull TextView fileSizeText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Here the root cast comes first, so a root that is not a CardView throws ClassCastException
   * before any id is checked. After that, the first null lookup puts its id in the
   * NullPointerException.
   */
  public static ItemFileBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The card is the root view itself, not a child, so it needs no lookup and can never be
      // reported missing.
      final CardView cardView = (CardView) view;

      id = R.id.check_box_delete;
      CheckBox deleteCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (deleteCheckBox == null) {
        break missingId;
      }

      // The inner ConstraintLayout is a descendant of the card and is found by id like the other
      // child views.
      id = R.id.constraint_list_file_item;
      ConstraintLayout listItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.img_file_icon;
      ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.txt_file_name;
      TextView fileNameText = (TextView) ViewBindings.findChildViewById(view, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.txt_file_size;
      TextView fileSizeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (fileSizeText == null) {
        break missingId;
      }

      // The same card fills both the rootView and cardView parameters.
      return new ItemFileBinding(cardView, cardView, deleteCheckBox, listItemLayout, fileIcon,
          fileNameText, fileSizeText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here, so root stays the CardView that bind expects.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
