/*
 * Gathers layout view ids under role names, so callers need not know the raw R.id names.
 */
package ids;

import com.obromex.fastclean.R;

/**
 * View ids looked up by MainActivity, BatterySaverFragment and BatteryModeAdapter. The option
 * check boxes follow the BatteryAction ids 0-4.
 */
public final class ResIds {
    public static final int viewPager = R.id.vp_navigation;
    public static final int tabLayout = R.id.tl_tabs;
    public static final int modeDescriptionText = R.id.tv_text;
    public static final int customOptionsLayout = R.id.custom_mode;
    /**
     * Keep these five in order, because swapping two would tie a check box to a different action
     * id.
     */
    public static final int firstOptionCheckBox = R.id.disable_wifi;
    public static final int secondOptionCheckBox = R.id.decrease_brightness;
    public static final int thirdOptionCheckBox = R.id.turn_off_bluetooth;
    public static final int fourthOptionCheckBox = R.id.kill_processes;
    public static final int fifthOptionCheckBox = R.id.reduce_internet;
    public static final int leftArrowImage = R.id.left_arrow;
    public static final int rightArrowImage = R.id.right_arrow;

    /**
     * Holds constants only; no instance is ever made.
     */
    private ResIds() {
    }
}
