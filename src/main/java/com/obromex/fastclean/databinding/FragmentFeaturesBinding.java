/*
 * Binds the features screen, whose root is a ScrollView rather than a ConstraintLayout, and
 * exposes its buttons, cards, text views and inner layout as public fields. inflate builds the
 * tree from R.layout.fragment_features and passes it to bind. bind requires fourteen child views
 * in a fixed order but keeps only nine: the banner, the second card, both images and the
 * you_can_do text are checked and then dropped. The binding is built only once every lookup
 * succeeds.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;
import com.obromex.fastclean.ui.custom.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeaturesBinding implements ViewBinding {

  /**
   * Typed as ScrollView because the layout root is a ScrollView; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cleanAllButton;

  @NonNull
  public final Button featureButton;

  @NonNull
  public final CardView cleanAllCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView doneText;

  /**
   * A ConstraintLayout found below the ScrollView root, distinct from rootView, so callers can
   * change the inner layout without touching the scroll container.
   */
  @NonNull
  public final ConstraintLayout rootFeatureLayout;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView titleText;

  /**
   * Private and reached only from bind. Five parameters, including the Banner and the second card,
   * are accepted but never assigned, so no field exposes them.
   */
  private FragmentFeaturesBinding(@NonNull ScrollView rootView, @NonNull Banner adView,
      @NonNull Button cleanAllButton, @NonNull Button featureButton, @NonNull CardView cleanAllCard,
      @NonNull CardView cardView, @NonNull CardView secondCardView, @NonNull TextView doneText,
      @NonNull ImageView imageView, @NonNull ImageView secondImageView,
      @NonNull ConstraintLayout rootFeatureLayout, @NonNull TextView featureText,
      @NonNull TextView subText, @NonNull TextView titleText, @NonNull TextView youCanDoText) {
    this.rootView = rootView;
    this.cleanAllButton = cleanAllButton;
    this.featureButton = featureButton;
    this.cleanAllCard = cleanAllCard;
    this.cardView = cardView;
    this.doneText = doneText;
    this.rootFeatureLayout = rootFeatureLayout;
    this.featureText = featureText;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw can name whichever view was missing.
    int id;
    // Lookups run in the order below; the first null breaks out and skips everything after it.
    // With card_view absent, the four lookups before it have passed, id is R.id.card_view, and the
    // nine after it never run.
    missingId: {
      id = R.id.adView;
      // The Banner must be present for bind to succeed, though the binding does not keep it.
      Banner adView = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_clean_all;
      Button cleanAllButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cleanAllButton == null) {
        break missingId;
      }

      id = R.id.btn_feature;
      Button featureButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (featureButton == null) {
        break missingId;
      }

      id = R.id.card_clean_all;
      CardView cleanAllCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cleanAllCard == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView secondCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCardView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView doneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.root_feature_layout;
      // Looked up by id below the root, so this does not match the ScrollView itself even if it
      // had the same id.
      ConstraintLayout rootFeatureLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootFeatureLayout == null) {
        break missingId;
      }

      id = R.id.tv_feature;
      TextView featureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The last check; only when this also succeeds does control reach the return instead of the
      // throw.
      id = R.id.you_can_do;
      TextView youCanDoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youCanDoText == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all fourteen lookups; a different root type throws
      // ClassCastException here.
      return new FragmentFeaturesBinding((ScrollView) rootView, adView, cleanAllButton,
          featureButton, cleanAllCard, cardView, secondCardView, doneText, imageView,
          secondImageView, rootFeatureLayout, featureText, subText, titleText, youCanDoText);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the ScrollView root, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
