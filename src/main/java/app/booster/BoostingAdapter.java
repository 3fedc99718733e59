/*
 * Feeds a RecyclerView with lines of text, each shown in a boosting_item row whose opacity fades
 * with its position. The adapter keeps the caller's list itself, not a copy, and removeFirstItem
 * changes it, so the caller's list shrinks too.
 */
package app.booster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obromex.fastclean.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

public final class BoostingAdapter extends RecyclerView.Adapter<BoostingAdapter.BoostViewHolder> {
    private final List<String> dataSet;

    public BoostingAdapter(List<String> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
    }

    public static final class BoostViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public BoostViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // If the row layout lacks holder_boost_string, findViewById yields null and the
            // following check throws.
            View boostString = view.findViewById(R.id.holder_boost_string);
            Intrinsics.checkNotNullExpressionValue(boostString, "view.findViewById(R.id.holder_boost_string)");
            this.textView = (TextView) boostString;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    @Override
    public BoostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, RecyclerView attaches the row itself while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.boosting_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BoostViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    // Drops the first line and refreshes the remaining ones, whose alpha depends on position.
    public final void removeFirstItem() {
        // On an empty list remove(0) throws IndexOutOfBoundsException, which the catch swallows,
        // so the call then does nothing.
        try {
            this.dataSet.remove(0);
            notifyItemRemoved(0);
            // Every remaining index is rebound because each row moved up one place and alpha
            // depends on position; the old row 1 becomes row 0 and goes from 0.6 to full opacity.
            Iterator it = CollectionsKt.getIndices(this.dataSet).iterator();
            while (it.hasNext()) {
                notifyItemChanged(((IntIterator) it).nextInt());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(BoostViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTextView().setText(this.dataSet.get(position));
        // Alpha by position: 0 gives 1.0, 1 gives 0.6, 2 gives 0.4, 3 gives 0.2, and 4 or more
        // gives 0.1.
        float alpha = 1.0f;
        if (position != 0) {
            if (position == 1) {
                alpha = 0.6f;
            } else if (position == 2) {
                alpha = 0.4f;
            } else if (position != 3) {
                alpha = 0.1f;
            } else {
                alpha = 0.2f;
            }
        }
        holder.getTextView().setAlpha(alpha);
    }
}
