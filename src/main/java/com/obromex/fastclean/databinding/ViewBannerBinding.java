/*
 * Binds the view_banner layout, whose FrameLayout root is exposed both through getRoot and as
 * bannerLayout and must contain an AdView with id adView. Inflation always ends in bind, which
 * throws and names the id when the ad view cannot be found.
 */
package com.obromex.fastclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obromex.fastclean.R;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as the root view, not a separate child layout.
   */
  public final FrameLayout bannerLayout;

  private ViewBannerBinding(FrameLayout rootView, FrameLayout bannerLayout,
      AdView adView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because of the cast, a root that is not a FrameLayout fails with ClassCastException before the
   * child lookup is tried.
   */
  public static ViewBannerBinding bind(View rootView) {
    // The root itself serves as the banner container; only the ad view is required.
    FrameLayout bannerLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new ViewBannerBinding((FrameLayout) rootView, bannerLayout, adView);
    }
    // Reached only when the ad view lookup fails, so id is R.id.adView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
