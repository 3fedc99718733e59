package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import j1.a_2;
import j1.b_2;

/**
 * Binds item_deleting_file and stores nothing. bind only checks that tv_file exists under a
 * ConstraintLayout root.
 */
public final class ItemDeletingFileBinding implements a_2 {
  private ItemDeletingFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileText) {
  }

  public static ItemDeletingFileBinding bind(@NonNull View view) {
    // Declared outside the block so the throw after it can name the missing id.
    int id;
    missingId: {
      id = R.id.tv_file;
      TextView fileText = (TextView) b_2.a(view, id);
      if (fileText == null) {
        break missingId;
      }

      return new ItemDeletingFileBinding((ConstraintLayout) view, fileText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDeletingFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deleting_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
