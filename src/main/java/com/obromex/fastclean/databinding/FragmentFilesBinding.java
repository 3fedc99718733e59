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

import com.obromex.fastclean.R;

import binding.BindingRoot;
import binding.ViewFinder;

/**
 * Binding for R.layout.fragment_files. The root must be a ConstraintLayout, and all four ids in
 * bind must be found under it.
 */
public final class FragmentFilesBinding implements BindingRoot {

  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull Button optimizeButton, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      // Here animation is cast to ImageView, so any ImageView subclass at that id is accepted.
      ImageView animationView = (ImageView) ViewFinder.findChildView(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button optimizeButton = (Button) ViewFinder.findChildView(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewFinder.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentFilesBinding((ConstraintLayout) rootView, animationView, optimizeButton,
          toolbar, titleText);
    }
    // Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
