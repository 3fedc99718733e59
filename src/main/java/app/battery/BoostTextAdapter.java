/*
 * Lists strings in a RecyclerView, one TextView row each, fading rows by position. The caller can
 * drop the top row, after which the remaining rows move up and take the brighter alpha of their
 * new positions. The adapter keeps the list it is given and changes it in place.
 */
package app.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obromex.fastclean.R;

import java.util.List;

public final class BoostTextAdapter extends RecyclerView.Adapter<BoostTextAdapter.BoostViewHolder> {
    /**
     * The caller's list, held by reference; removeFirstItem mutates it.
     */
    private final List<String> dataSet;

    public BoostTextAdapter(List<String> dataSet) {
        this.dataSet = dataSet;
    }

    public static final class BoostViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public BoostViewHolder(View view) {
            super(view);

            this.textView = view.findViewById(R.id.holder_boost_string);
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    @Override
    public BoostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.boosting_item, parent, false);

        return new BoostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BoostViewHolder viewHolder, final int position) {
        viewHolder.getTextView().setText(dataSet.get(position));
        // rows fade out the further they are from the top
        float alpha = 0.1f;
        // Opacity by position: 0 is 1.0, 1 is 0.6, 2 is 0.4, 3 is 0.2, and 4 or more keeps the 0.1
        // default.
        if (position != 0) {
            if (position == 1) {
                alpha = 0.6f;
            } else if (position == 2) {
                alpha = 0.4f;
            } else if (position == 3) {
                alpha = 0.2f;
            }
        } else {
            alpha = 1.0f;
        }
        viewHolder.getTextView().setAlpha(alpha);
    }

    @Override
    public int getItemCount() {

        return dataSet.size();
    }

    public final void removeFirstItem(){
        // On an empty list remove(0) throws IndexOutOfBoundsException, which the catch swallows,
        // so the call does nothing.
        try {

            dataSet.remove(0);
            // E.g. with four rows, row 0 goes and the three left are rebound at alpha 1.0, 0.6 and
            // 0.4.
            notifyItemRemoved(0);

            // rebind the remaining rows so their alpha follows the new positions
            for(int i = 0; i < dataSet.size(); i++){
                notifyItemChanged(i);
            }

        }catch (Exception ignored){}
    }

}
