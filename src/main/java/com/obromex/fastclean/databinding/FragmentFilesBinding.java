/*
 * Binds the files screen, a ConstraintLayout root, and exposes only that root through getRoot.
 * inflate builds the tree from R.layout.fragment_files and hands it to bind. bind still requires
 * four child views, the animation image, optimize button, toolbar and title, and throws if any is
 * missing. A layout must therefore contain all four before a binding exists, though callers reach
 * none of them through it.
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

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the four checked views but stores only the root, so the binding gives no direct access
   * to them.
   */
  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull Button optimizeButton, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the block names the missing view.
    int id;
    // Each null lookup breaks to the throw. For example, with btn_optimize absent, id is
    // R.id.btn_optimize, and the toolbar and title are never checked.
    missingId: {
      id = R.id.animation;
      // Here the animation view is cast to ImageView; a view of another class with this id throws
      // ClassCastException.
      ImageView animationView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button optimizeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout throws
      // at this cast.
      return new FragmentFilesBinding((ConstraintLayout) rootView, animationView, optimizeButton,
          toolbar, titleText);
    }
    // The numeric id becomes its resource name so the message names the view.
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
    // attach false returns the inflated root itself rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
