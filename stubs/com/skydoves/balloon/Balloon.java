// Stand-in for the Balloon library's tooltip popup (com.skydoves.balloon.Balloon and its Builder, named
// as this app's code calls them; the library is not served under these names by any registry).
// It is a real PopupWindow: the given layout on a rounded background of the builder's colour, shown
// below the anchor and dismissed when tapped outside or when the lifecycle owner is destroyed.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class Balloon implements LifecycleEventObserver {
    // The library's BalloonSizeSpec.WRAP.
    private static final int WRAP = Integer.MIN_VALUE;

    private final PopupWindow popup;

    private Balloon(a_2 builder) {
        Context context = builder.context;
        FrameLayout content = new FrameLayout(context);
        content.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius * context.getResources().getDisplayMetrics().density);
        content.setBackground(background);
        if (builder.layoutRes != 0) {
            LayoutInflater.from(context).inflate(builder.layoutRes, content, true);
        }
        int width = builder.width == WRAP ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.width;
        int height = builder.height == WRAP ? ViewGroup.LayoutParams.WRAP_CONTENT : builder.height;
        popup = new PopupWindow(content, width, height, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        if (builder.animation == d_2.FADE) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    // showAlignBottom(balloon, anchor, xOff, yOff) with its Kotlin default mask: bit 1 = xOff, bit 2 = yOff.
    public static void m0(Balloon balloon, View anchor, int xOff, int yOff, int mask, Object marker) {
        if ((mask & 2) != 0) {
            xOff = 0;
        }
        if ((mask & 4) != 0) {
            yOff = 0;
        }
        if (!balloon.popup.isShowing()) {
            balloon.popup.showAsDropDown(anchor, xOff, yOff);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            popup.dismiss();
        }
    }

    // Stand-in for Balloon.Builder.
    public static final class a_2 {
        final Context context;
        int layoutRes;
        int width = WRAP;
        int height = WRAP;
        int padding;
        float cornerRadius;
        int backgroundColor;
        d_2 animation;
        LifecycleOwner lifecycleOwner;

        public a_2(Context context) {
            this.context = context;
        }

        // setArrowPositionRules(rules); the stand-in draws no arrow.
        public a_2 c(c_2 rules) {
            return this;
        }

        // setLayout(layoutRes)
        public a_2 i(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        // setWidth(px or WRAP)
        public a_2 l(int width) {
            this.width = width;
            return this;
        }

        // setHeight(px or WRAP)
        public a_2 h(int height) {
            this.height = height;
            return this;
        }

        // setPadding(px)
        public a_2 k(int padding) {
            this.padding = padding;
            return this;
        }

        // setCornerRadius(dp)
        public a_2 f(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        // setBackgroundColor(color)
        public a_2 d(int color) {
            this.backgroundColor = color;
            return this;
        }

        // setBalloonAnimation(animation)
        public a_2 e(d_2 animation) {
            this.animation = animation;
            return this;
        }

        // setLifecycleOwner(owner)
        public a_2 j(LifecycleOwner owner) {
            this.lifecycleOwner = owner;
            return this;
        }

        // build()
        public Balloon a() {
            return new Balloon(this);
        }
    }
}
