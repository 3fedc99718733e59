/*
 * Binds R.layout.my_toast, a LinearLayout holding a TextView with id textView1, and exposes the
 * root through getRoot. inflate creates the layout and passes its root to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyToastBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one required view, the check is done inline: a null lookup throws at once with the
   * resource name of textView1.
   */
  public static MyToastBinding bind(@NonNull View view) {

      int id = R.id.textView1;
      TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type gives
      // ClassCastException only when textView1 exists.
      return new MyToastBinding((LinearLayout) view, messageText);

  }

  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.my_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
