/*
 * Pairs a BatteryAction with a mutable selected flag for list display. Factory.create builds one
 * wrapper per action, in enum declaration order, and marks those whose id appears in
 * BatteryLevels' selected id list. equals and hashCode both depend on the action and the flag, so
 * two wrappers are equal only when both match.
 */
package battery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.battery.BatteryLevels;

import java.util.ArrayList;
import java.util.List;

public final class BatteryItemWrapper {
    public static final Factory FACTORY = new Factory(null);
    private final BatteryAction item;
    private boolean selected;

    public BatteryItemWrapper(BatteryAction item, boolean selected) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public final BatteryAction getItem() {
        return this.item;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Changing the flag changes equals and hashCode, so a wrapper should not be toggled while it
     * is held in a hash-based collection.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryItemWrapper)) {
            return false;
        }
        BatteryItemWrapper other = (BatteryItemWrapper) obj;
        return this.item == other.item && this.selected == other.selected;
    }

    public int hashCode() {
        // The hash is the item hash times 31 plus 1 when selected and 0 otherwise.
        int hashCode = this.item.hashCode() * 31;
        boolean selected = this.selected;
        int selectedHash = selected ? 1 : 0;
        if (selected) {
            selectedHash = 1;
        }
        return hashCode + selectedHash;
    }

    public String toString() {
        return "BatteryItemWrapper(item=" + this.item + ", selected=" + this.selected + ")";
    }

    public static final class Factory {

        private Factory() {

        }

        /**
         * The marker argument is ignored and only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /** Wraps every action, marking the ones whose ids are currently selected. */
        public final List<BatteryItemWrapper> create() {
            final BatteryAction[] values = BatteryAction.values();
            // Read once per call, then each action's id is checked with contains, so a missing id
            // just leaves that action unselected.
            final List<Integer> selectedIds = BatteryLevels.instance.getSelectedActionIds();
            final ArrayList<BatteryItemWrapper> wrappers = new ArrayList<BatteryItemWrapper>(values.length);
            for (final BatteryAction batteryAction : values) {
                wrappers.add(new BatteryItemWrapper(batteryAction, selectedIds.contains(batteryAction.getActionId())));
            }
            return wrappers;
        }
    }
}
