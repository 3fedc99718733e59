/*
 * Wraps an inflated spinner_dropdown_width_item layout whose root is a single TextView. Both
 * inflate overloads end in bind, and bind can also wrap a view created elsewhere.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerDropdownWidthItemBinding implements ViewBinding {
  private final TextView rootView;

  private SpinnerDropdownWidthItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * A null view throws NullPointerException, and a view that is not a TextView fails the cast with
   * ClassCastException.
   */
  public static SpinnerDropdownWidthItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerDropdownWidthItemBinding((TextView) rootView);
  }

  public static SpinnerDropdownWidthItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerDropdownWidthItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added below only when asked; with attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_dropdown_width_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
