/*
 * Defines preset battery modes, each holding a title resource and an action list. getItems returns
 * the preset list, except for CUSTOM, which is rebuilt from BatteryLevels' selected ids on each
 * call. describeItems joins the localized titles of getItems with ", ", and getTotalImpact sums
 * the impacts of the preset list, except for CUSTOM, which returns the impact that BatteryLevels
 * keeps.
 */
package battery;

import android.content.Context;

import com.obromex.fastclean.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.battery.BatteryLevels;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public enum BatteryMode {
    /**
     * Impact 20 + 15 = 35.
     */
    NORMAL(R.string.battery_mode_normal, R.drawable.ic_mode_usual, CollectionsKt.listOf(new BatteryAction[]{BatteryAction.Bluetooth, BatteryAction.NetworkOverload})),
    /**
     * Impact 20 + 15 + 20 = 55.
     */
    MEDIUM(R.string.battery_mode_medium, R.drawable.ic_mode_medium, CollectionsKt.listOf(new BatteryAction[]{BatteryAction.Bluetooth, BatteryAction.BackgroundProcess, BatteryAction.WIFI})),
    /**
     * Takes every action, so its impact is 90.
     */
    FULL(R.string.battery_mode_full, R.drawable.ic_mode_full, ArraysKt.toList(BatteryAction.values())),
    /**
     * CUSTOM's stored list is not what getItems, describeItems or getTotalImpact use; they read
     * BatteryLevels instead.
     */
    CUSTOM(R.string.battery_mode_custom, R.drawable.ic_mode_special, CollectionsKt.emptyList());

    private final int titleRes;
    private final List<BatteryAction> items;

    BatteryMode(int titleRes, int iconRes, List<BatteryAction> items) {
        this.titleRes = titleRes;
        this.items = items;
    }

    public final int getTotalImpact() {
        int total = 0;

        // CUSTOM returns the stored value and does not sum its own items.
        if (CUSTOM == this)
            return BatteryLevels.instance.getCustomImpact();

        for (BatteryAction item : this.items) {
            total += item.getImpact();
        }

        return total;
    }

    public final String describeItems(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A limit of -1 means no truncation, so every item is listed.
        return CollectionsKt.joinToString(getItems(), ", ", "", "", -1, "...", new ActionLabelMapper(context));
    }

    public final List<BatteryAction> getItems()
    {
        if (this != CUSTOM) {
            return this.items;
        }

        // Custom mode is built from the action ids the user selected.
        final List<Integer> selectedIds = BatteryLevels.instance.getSelectedActionIds();
        List<BatteryAction> items = new ArrayList<>();

        // The result follows enum declaration order, not the order of the selected ids, and
        // repeated ids still add an action once.
        for (BatteryAction action : BatteryAction.values()) {
            if (selectedIds.contains(action.getActionId())) {
                items.add(action);
            }
        }

        return items;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
