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

import j1.a_2;
import j1.b_2;

/**
 * Binds item_optimization, whose root is a FrameLayout. Only that root is kept, privately. The ten
 * child views are required but not stored.
 */
public final class ItemOptimizationBinding implements a_2 {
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

  public static ItemOptimizationBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order below, which follows the id names alphabetically. If several ids
    // are absent, the message names the earliest one in that order.
    missingId: {
      id = R.id.btn_settings;
      ImageView settingsButton = (ImageView) b_2.a(view, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout modeLayout = (ConstraintLayout) b_2.a(view, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.custom_mode;
      LinearLayout customModeLayout = (LinearLayout) b_2.a(view, id);
      if (customModeLayout == null) {
        break missingId;
      }

      id = R.id.decrease_brightness;
      CheckBox decreaseBrightnessBox = (CheckBox) b_2.a(view, id);
      if (decreaseBrightnessBox == null) {
        break missingId;
      }

      id = R.id.disable_wifi;
      CheckBox disableWifiBox = (CheckBox) b_2.a(view, id);
      if (disableWifiBox == null) {
        break missingId;
      }

      // iv_icon is also looked up in item_app_cooling. Here it must resolve under this root and be
      // an ImageView.
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) b_2.a(view, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.kill_processes;
      CheckBox killProcessesBox = (CheckBox) b_2.a(view, id);
      if (killProcessesBox == null) {
        break missingId;
      }

      id = R.id.reduce_internet;
      CheckBox reduceInternetBox = (CheckBox) b_2.a(view, id);
      if (reduceInternetBox == null) {
        break missingId;
      }

      id = R.id.turn_off_bluetooth;
      CheckBox turnOffBluetoothBox = (CheckBox) b_2.a(view, id);
      if (turnOffBluetoothBox == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView textView = (TextView) b_2.a(view, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have passed.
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
    // When attachToParent is true, parent must be non-null. root is added before bind, so a bind
    // failure leaves it attached.
    View root = inflater.inflate(R.layout.item_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
