package model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * An installed app as a list row shows it: its label and its icon.
 */
public final class AppInfo {
    private final String name;
    private final Drawable icon;

    public AppInfo(String name, Drawable icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.icon = icon;
    }

    public final String getName() {
        return this.name;
    }

    public final Drawable getIcon() {
        return this.icon;
    }
}
