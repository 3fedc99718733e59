package com.obromex.fastclean.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots; the selected dot is drawn darker than the others.
 */
public final class DotsIndicator extends LinearLayout {
    private static final int selectedColor = 0xFF212121;
    private static final int unselectedColor = 0xFFBDBDBD;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // Replaces the current dots with n unselected ones.
    public final void setDotCount(int n) {
        removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < n; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(unselectedColor);
            dot.setBackground(shape);
            addView(dot);
        }
    }

    // Marks dot p as selected and every other dot as not selected.
    public final void setSelected(int p) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            dot.setSelected(i == p);
            ((GradientDrawable) dot.getBackground()).setColor(i == p ? selectedColor : unselectedColor);
        }
    }
}
