/*
 * Binds the CPU cooler screen, a ConstraintLayout root whose animation, optimize button, app
 * RecyclerView and four text views are exposed as public final fields. inflate creates the tree
 * from R.layout.fragment_cpu_cooler and passes it to bind. bind checks the eight child views in a
 * fixed order and, on success, builds the binding; the toolbar is among the checked views but is
 * not kept. Callers use the fields directly afterward.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCpuCoolerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button optimizeButton;

  /**
   * The RecyclerView is exposed for callers to attach their own adapter and layout manager; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final TextView temperatureStatusText;

  @NonNull
  public final TextView coolDownText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup passed. The toolbar parameter keeps the argument list
   * matching bind's checks, but it is not stored.
   */
  private FragmentCpuCoolerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button optimizeButton,
      @NonNull RecyclerView appsList, @NonNull TextView temperatureStatusText,
      @NonNull Toolbar toolbar, @NonNull TextView coolDownText, @NonNull TextView temperatureText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.optimizeButton = optimizeButton;
    this.appsList = appsList;
    this.temperatureStatusText = temperatureStatusText;
    this.coolDownText = coolDownText;
    this.temperatureText = temperatureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpuCoolerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so a break leaves it pointing at the missing view.
    int id;
    // A null result at any step breaks to the throw and skips the remaining lookups. If rv_apps is
    // missing, for example, id is R.id.rv_apps, and the five later views are not checked.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      Button optimizeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (optimizeButton == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      // The cast assumes rv_apps is a RecyclerView; any other type throws ClassCastException here,
      // before the null check.
      RecyclerView appsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.temperature_status;
      TextView temperatureStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatusText == null) {
        break missingId;
      }

      // Checked so bind fails on layouts without a toolbar, even though the binding does not
      // expose it.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_need_to_cool_down;
      TextView coolDownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coolDownText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all eight views found; a root that is not a ConstraintLayout throws at
      // this cast.
      return new FragmentCpuCoolerBinding((ConstraintLayout) rootView, animationView, optimizeButton,
          appsList, temperatureStatusText, toolbar, coolDownText, temperatureText, titleText);
    }
    // Resolves the id to its resource name so the exception identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the inflated root rather than parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_cpu_cooler, parent, false);
    // A null parent with attachToParent true throws here, so that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
