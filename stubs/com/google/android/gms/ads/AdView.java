// Stand-in for the Google Mobile Ads SDK's banner view (not served by any registry). It loads nothing
// from the network: loading a request puts a standard-size (320x50 dp) banner area in the view and
// makes it visible.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private View banner;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        if (banner == null) {
            float density = getResources().getDisplayMetrics().density;
            banner = new View(getContext());
            addView(banner, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density)));
        }
        setVisibility(View.VISIBLE);
    }
}
