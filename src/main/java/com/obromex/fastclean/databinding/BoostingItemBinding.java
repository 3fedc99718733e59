/*
 * Wraps an item layout whose root is a LinearLayout and hands that root to callers through
 * getRoot. Both inflate overloads build the tree from R.layout.boosting_item and pass it to bind.
 * bind confirms the holder text view exists before it builds the binding, so every instance comes
 * from a tree that passed that check.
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

public final class BoostingItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private BoostingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView holderBoostString) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostingItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to R.id.holder_boost_string.
    missingId: {
      id = R.id.holder_boost_string;
      TextView holderBoostString = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderBoostString == null) {
        break missingId;
      }

      return new BoostingItemBinding((LinearLayout) rootView, holderBoostString);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BoostingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root for its LinearLayout cast. parent still supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.boosting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
