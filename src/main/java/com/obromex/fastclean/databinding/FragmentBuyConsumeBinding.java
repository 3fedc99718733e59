/*
 * Binds the purchase screen: a ConstraintLayout root with month and year buttons, their price
 * texts, and privacy policy and restore purchase texts, all exposed as public fields. inflate
 * builds the tree from R.layout.fragment_buy_consume and passes it to bind. bind checks eight
 * child views in order, including mainImage and topInfo, which it requires but which the binding
 * does not keep. Construction happens only once all eight are found.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBuyConsumeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button monthButton;

  @NonNull
  public final Button yearButton;

  @NonNull
  public final TextView monthPriceText;

  @NonNull
  public final TextView yearPriceText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView restorePurchaseText;

  /**
   * mainImage and topInfo arrive here but are not assigned, so their presence is enforced by bind
   * without being reachable from the binding.
   */
  private FragmentBuyConsumeBinding(@NonNull ConstraintLayout rootView, @NonNull Button monthButton,
      @NonNull Button yearButton, @NonNull ImageView mainImage, @NonNull LinearLayout topInfo,
      @NonNull TextView monthPriceText, @NonNull TextView yearPriceText,
      @NonNull TextView privacyPolicyText, @NonNull TextView restorePurchaseText) {
    this.rootView = rootView;
    this.monthButton = monthButton;
    this.yearButton = yearButton;
    this.monthPriceText = monthPriceText;
    this.yearPriceText = yearPriceText;
    this.privacyPolicyText = privacyPolicyText;
    this.restorePurchaseText = restorePurchaseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyConsumeBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the throw after the block names that view.
    int id;
    // Every lookup that returns null breaks out of this block, skipping the return. With
    // tvPrice_Year absent, id ends as R.id.tvPrice_Year, and the privacy and restore lookups never
    // run.
    missingId: {
      id = R.id.btnMonth;
      Button monthButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.btnYear;
      Button yearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      // Required even though no field exposes it; a layout without main_image fails here.
      id = R.id.main_image;
      ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a view with this id of another type throws ClassCastException
      // rather than the missing-view error.
      id = R.id.top_info;
      LinearLayout topInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice_Month;
      TextView monthPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrice_Year;
      TextView yearPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView restorePurchaseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentBuyConsumeBinding((ConstraintLayout) rootView, monthButton, yearButton, mainImage, topInfo, monthPriceText, yearPriceText, privacyPolicyText, restorePurchaseText);
    }
    // getResourceName converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentBuyConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout root, which bind expects, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_buy_consume, parent, false);
    // With a null parent this call throws, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
