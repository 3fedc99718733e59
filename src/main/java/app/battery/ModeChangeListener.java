/*
 * Callback the mode adapter fires after each custom option toggle.
 */
package app.battery;

public interface ModeChangeListener {

    public void onModeChanged();

}
