/*
 * Lists the battery-saving actions, each with a numeric id, an impact weight and a title string
 * resource that the mode and wrapper classes read.
 */
package battery;

import com.obromex.fastclean.R;

public enum BatteryAction {
    WIFI(0, 20, R.string.action_wifi),
    Brightness(1, 20, R.string.action_brightness),
    Bluetooth(2, 20, R.string.action_bluetooth),
    BackgroundProcess(3, 15, R.string.action_process),
    NetworkOverload(4,15, R.string.action_internet);

    /**
     * Stored selections are matched against this id, not the ordinal.
     */
    private final int actionId;
    /**
     * BatteryMode.getTotalImpact sums these, so all five actions give 20+20+20+15+15 = 90.
     */
    private final int impact;
    private final int titleRes;

    BatteryAction(int actionId, int impact, int titleRes) {
        this.actionId = actionId;
        this.impact = impact;
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final int getImpact() {
        return this.impact;
    }
}
