/*
 * Turns layout attributes into a themed Context. wrap reads materialThemeOverlay from the
 * attributes and default style, and when it is set and is not already the context's theme, wraps
 * the context in a ContextThemeWrapper of that theme. A theme named by android:theme or app:theme
 * in the attributes is then applied on top, with the framework attribute preferred.
 */
package w6;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class MaterialThemeOverlay {
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet set) {
        TypedArray attributes = context.obtainStyledAttributes(set, ANDROID_THEME_OVERLAY_ATTRS);
        int resourceId = attributes.getResourceId(0, 0);
        int resourceId2 = attributes.getResourceId(1, 0);
        // Both ids are read before recycling, since the TypedArray cannot be used afterwards.
        attributes.recycle();
        // The framework attribute wins; if android:theme is unset (0) and app:theme is set,
        // app:theme is returned.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(set, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return resourceId;
    }

    // Wraps the context in the overlay theme from the attributes unless it already uses it.
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        boolean alreadyThemed;
        int overlayThemeId = obtainMaterialThemeOverlayId(context, set, defStyleAttr, defStyleRes);
        // Only a ContextThemeWrapper with the same theme id counts as already themed; any other
        // context is wrapped whenever an overlay exists.
        if (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != overlayThemeId) {
            alreadyThemed = false;
        } else {
            alreadyThemed = true;
        }
        if (overlayThemeId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayThemeId);
        int themeId = obtainAndroidThemeOverlayId(context, set);
        if (themeId != 0) {
            // force true lets this theme's values override those the overlay already set.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
