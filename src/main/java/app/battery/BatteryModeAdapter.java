/*
 * Feeds every BatteryMode constant, in declaration order, to a RecyclerView as one page each. A
 * page shows the mode's item description, or for CUSTOM a panel of five option checkboxes. The
 * adapter owns one list of chosen option indexes shared by all checkbox listeners; each toggle
 * edits that list, passes it to BatteryLevels.instance.saveSelectedItems and then calls the
 * ModeChangeListener given at construction. Page positions map straight to BatteryMode.values()
 * indexes, and the hosting fragment relies on this when it reads the current page back as a mode.
 */
package app.battery;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obromex.fastclean.R;

import java.util.ArrayList;
import java.util.List;

import battery.BatteryMode;
import ids.ResIds;

public final class BatteryModeAdapter extends RecyclerView.Adapter<BatteryModeAdapter.ModeViewHolder> {
    /**
     * Snapshot of BatteryMode.values(); position n in the adapter is always modes[n].
     */
    private final BatteryMode[] modes;
    /**
     * Option indexes 0 to 4 currently checked, in the order they were checked; starts empty for
     * each new adapter and is shared by every CUSTOM holder.
     */
    private final List<Integer> selectedItems;
    private final ModeChangeListener listener;

    public BatteryModeAdapter(ModeChangeListener listener) {
        this.listener = listener;
        this.modes = BatteryMode.values();
        this.selectedItems = new ArrayList<>();
    }


    /**
     * Inner, non-static holder, so its listeners can reach the adapter's selection list and
     * listener.
     */
    public final class ModeViewHolder extends RecyclerView.ViewHolder {
        public ModeViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on each bind and rebind, so each branch sets every view state it depends on; the
         * description is filled even for CUSTOM, where it is then hidden.
         */
        public final void bind(BatteryMode mode) {
            ((TextView) this.itemView.findViewById(ResIds.modeDescriptionText)).setText(mode.describeItems(this.itemView.getContext()));

            // CUSTOM hides the description with INVISIBLE, which keeps its space, and shows the
            // options panel; the else branch restores both views.
            if (mode == BatteryMode.CUSTOM) {
                ((TextView) this.itemView.findViewById(ResIds.modeDescriptionText)).setVisibility(View.INVISIBLE);
                ((LinearLayout) this.itemView.findViewById(ResIds.customOptionsLayout)).setVisibility(View.VISIBLE);

                final View itemRoot = this.itemView;

                // each checkbox toggles its option index in the custom selection
                final List<Integer> selectedItems = BatteryModeAdapter.this.selectedItems;


                CompoundButton.OnCheckedChangeListener wifiListener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Declared as Integer, not int, so the remove below picks
                        // List.remove(Object) and drops the value rather than the element at that
                        // position; e.g. with [2, 0], unchecking removes the value 0 and leaves
                        // [2].
                        Integer optionIndex = 0;
                        if (isChecked) {
                            // Appends, so the list keeps check order; remove(Object) deletes only
                            // the first matching entry.
                            selectedItems.add(optionIndex);
                        } else {
                            selectedItems.remove(optionIndex);
                        }
                        // Logs the whole selection at error level under the CUSTOM_MODE tag after
                        // each change.
                        Log.e("CUSTOM_MODE", selectedItems.toString());
                        // The full list, not just the toggled index, is handed over on every
                        // change.
                        BatteryLevels.instance. saveSelectedItems(selectedItems);
                        // Fired last, after the list has been changed and saved.
                        listener.onModeChanged();
                    }
                };
                ((CheckBox) itemRoot.findViewById(ResIds.firstOptionCheckBox)).setOnCheckedChangeListener(wifiListener);
                // Same pattern for option index 1 on the second checkbox; every bind sets a fresh
                // listener on each checkbox, replacing the one set before.
                CompoundButton.OnCheckedChangeListener brightnessListener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer optionIndex = 1;
                        if (isChecked) {
                            selectedItems.add(optionIndex);
                        } else {
                            selectedItems.remove(optionIndex);
                        }
                        Log.e("CUSTOM_MODE", selectedItems.toString());
                        BatteryLevels.instance. saveSelectedItems(selectedItems);
                        listener.onModeChanged();
                    }
                };
                ((CheckBox) itemRoot.findViewById(ResIds.secondOptionCheckBox)).setOnCheckedChangeListener(brightnessListener);
                // Option index 2, third checkbox.
                CompoundButton.OnCheckedChangeListener bluetoothListener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer optionIndex = 2;
                        if (isChecked) {
                            selectedItems.add(optionIndex);
                        } else {
                            selectedItems.remove(optionIndex);
                        }
                        Log.e("CUSTOM_MODE", selectedItems.toString());
                        BatteryLevels.instance. saveSelectedItems(selectedItems);
                        listener.onModeChanged();
                    }
                };
                ((CheckBox) itemRoot.findViewById(ResIds.thirdOptionCheckBox)).setOnCheckedChangeListener(bluetoothListener);
                // Option index 3, fourth checkbox.
                CompoundButton.OnCheckedChangeListener processesListener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer optionIndex = 3;
                        if (isChecked) {
                            selectedItems.add(optionIndex);
                        } else {
                            selectedItems.remove(optionIndex);
                        }
                        Log.e("CUSTOM_MODE", selectedItems.toString());
                        BatteryLevels.instance. saveSelectedItems(selectedItems);
                        listener.onModeChanged();
                    }
                };
                ((CheckBox) itemRoot.findViewById(ResIds.fourthOptionCheckBox)).setOnCheckedChangeListener(processesListener);
                // Option index 4, fifth checkbox; indexes 0 to 4 follow the checkboxes first to
                // fifth.
                CompoundButton.OnCheckedChangeListener internetListener = new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer optionIndex = 4;
                        if (isChecked) {
                            selectedItems.add(optionIndex);
                        } else {
                            selectedItems.remove(optionIndex);
                        }
                        Log.e("CUSTOM_MODE", selectedItems.toString());
                        BatteryLevels.instance. saveSelectedItems(selectedItems);
                        listener.onModeChanged();
                    }
                };
                ((CheckBox) itemRoot.findViewById(ResIds.fifthOptionCheckBox)).setOnCheckedChangeListener(internetListener);


            } else {
                // A recycled holder may have shown CUSTOM before.
                ((TextView) this.itemView.findViewById(ResIds.modeDescriptionText)).setVisibility(View.VISIBLE);
                ((LinearLayout) this.itemView.findViewById(ResIds.customOptionsLayout)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates without attaching, since RecyclerView attaches the view itself; every position uses
     * this one layout.
     */
    @Override
    public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_optimization, parent, false);
        return new ModeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One page per BatteryMode constant.
        return modes.length;
    }

    @Override
    public void onBindViewHolder(ModeViewHolder holder, int position) {
        // The position indexes the enum snapshot directly, matching the fragment's
        // BatteryMode.values()[position] lookups.
        holder.bind(modes[position]);
    }
}
