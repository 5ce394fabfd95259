/*
 * Shows a list of locations as checkbox rows, each labelled with the location's title in the
 * chosen language. A flag fixed at construction picks between two row layouts. After each row's
 * text is bound, an optional callback can style the row, for example by calling
 * ItemViewHolder.setChecked. Item ids and view types both equal the row position, so rows are
 * identified by where they sit, not by which location they hold.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class InlineLocationsAdapter extends RecyclerView.Adapter {

    private final boolean isFatCardEnabled;
    private final Context context;
    private final String selectedLanguage;
    private OnAdapterCallBack onAdapterCallBack;
    private List<LocationInfo> itemsList;

    public InlineLocationsAdapter(
            Context context,
            List<LocationInfo> itemsList,
            String selectedLanguage,
            boolean isFatCardEnabled
    ) {
        this.context = context;
        // The constructor keeps the caller's list reference, while addItems stores its own copy.
        this.itemsList = itemsList;
        this.selectedLanguage = selectedLanguage;
        this.isFatCardEnabled = isFatCardEnabled;
        setHasStableIds(true);
    }

    public void addItems(List<LocationInfo> itemsList) {
        // Replaces the whole list instead of appending to it. No notify call is made here, so the
        // caller must notify the adapter before the rows redraw.
        this.itemsList = new ArrayList<>(itemsList);
    }

    @Override
    public int getItemCount() {
        if (itemsList != null) {
            return itemsList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Combined with setHasStableIds(true), the id follows the position, so an item that moves
        // to another position is treated as a different item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        // The int that onCreateViewHolder receives is this view type, even though that parameter
        // is named position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        onBindViewHolder((ItemViewHolder) viewHolder, position);
    }

    public void setOnAdapterCallBack(OnAdapterCallBack onAdapterCallBack) {
        this.onAdapterCallBack = onAdapterCallBack;
    }

    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        holder.bindData(itemsList.get(position));

        if (onAdapterCallBack != null) {
            // The callback runs after the title is set, so anything it changes on the holder
            // overrides the default binding.
            onAdapterCallBack.onBindViewHolder(holder, position);
        }

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Both layouts must contain the cb_item checkbox, because ItemViewHolder looks it up by
        // that id.
        View view = isFatCardEnabled ? LayoutInflater.from(context).inflate(R.layout.row_inline_location_fat_card, parent, false) : LayoutInflater.from(context).inflate(R.layout.row_inline_item, parent, false);

        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox tvCheckView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvCheckView = itemView.findViewById(R.id.cb_item);
        }

        void bindData(LocationInfo item) {
            // If reading the title throws, the exception is logged and the row keeps whatever text
            // it had before.
            try {
                tvCheckView.setText(item.getTitle(selectedLanguage));
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }
        }

        public void setChecked(boolean isSelected) {
            // Sets the text style first and then the checked state, so the two always match the
            // same isSelected value.
            if (isSelected)
                tvCheckView.setTextAppearance(R.style.toggle_selected_state);
            else
                tvCheckView.setTextAppearance(R.style.toggle_unselected_state);
            tvCheckView.setChecked(isSelected);
        }
    }

    public interface OnAdapterCallBack {
        void onBindViewHolder(@NonNull ItemViewHolder holder, int position);
    }
}
