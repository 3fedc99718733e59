/*
 * Binds the R.layout.item_optimization layout, whose FrameLayout root holds an ImageView, a
 * ConstraintLayout, a LinearLayout, five CheckBoxes, a second ImageView and a TextView. bind looks
 * up all ten by id in a fixed order and builds the binding only if every one exists. getRoot then
 * returns the FrameLayout, and inflate creates the tree and passes its root to bind.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obromex.fastclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptimizationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  private ItemOptimizationBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView settingsButton,
      @NonNull ConstraintLayout modeLayout, @NonNull LinearLayout customModeLayout,
      @NonNull CheckBox decreaseBrightnessBox, @NonNull CheckBox disableWifiBox,
      @NonNull ImageView iconImage, @NonNull CheckBox killProcessesBox,
      @NonNull CheckBox reduceInternetBox, @NonNull CheckBox turnOffBluetoothBox,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Runs ten lookups and overwrites id before each one. If kill_processes is absent, the error
   * names kill_processes even when later ids such as tv_text are also absent, since the block is
   * left at the first null.
   */
  public static ItemOptimizationBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The view under btn_settings is cast to ImageView, so it must be an ImageView or a
      // subclass, or the cast throws ClassCastException instead of raising the missing-view error.
      id = R.id.btn_settings;
      ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(view, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout modeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.custom_mode;
      LinearLayout customModeLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (customModeLayout == null) {
        break missingId;
      }

      id = R.id.decrease_brightness;
      CheckBox decreaseBrightnessBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (decreaseBrightnessBox == null) {
        break missingId;
      }

      id = R.id.disable_wifi;
      CheckBox disableWifiBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (disableWifiBox == null) {
        break missingId;
      }

      // iv_icon is also the id used in item_app_cooling. The lookup only searches below view, so
      // the same id in another layout does not interfere.
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.kill_processes;
      CheckBox killProcessesBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (killProcessesBox == null) {
        break missingId;
      }

      id = R.id.reduce_internet;
      CheckBox reduceInternetBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (reduceInternetBox == null) {
        break missingId;
      }

      id = R.id.turn_off_bluetooth;
      CheckBox turnOffBluetoothBox = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (turnOffBluetoothBox == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after every child has been found.
      return new ItemOptimizationBinding((FrameLayout) view, settingsButton, modeLayout,
          customModeLayout, decreaseBrightnessBox, disableWifiBox, iconImage, killProcessesBox,
          reduceInternetBox, turnOffBluetoothBox, textView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that root is the FrameLayout itself; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
