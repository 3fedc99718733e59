package pages;

/**
 * Host of the tab pages. Each page recolours its host in onResume: the window background and the
 * state background of the selected tab.
 */
public interface BatteryActivity {
    void applyColors(int background, int highlightState);
}
