/*
 * Binds the single-text row R.layout.item_deleting_file. bind requires a TextView with id tv_file
 * under a ConstraintLayout root and wraps that root. inflate hands the freshly inflated root to
 * bind, attaching it to the parent first when asked.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeletingFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDeletingFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, the labeled block only serves as the way out to the error path; reaching
   * the code after it means tv_file was not found.
   */
  public static ItemDeletingFileBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.tv_file;
      TextView fileText = (TextView) ViewBindings.findChildViewById(view, id);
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
    // No parent is given, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deleting_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
