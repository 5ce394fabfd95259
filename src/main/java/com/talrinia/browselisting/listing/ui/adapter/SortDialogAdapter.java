/*
 * Lists sort options in a dialog, showing each option's title and, if it has one, an icon. The row
 * whose sort key equals the selection string given at construction is shown checked, and it is
 * bold when highlighting is enabled. A remote-config flag, read each time a holder is created,
 * picks the row layout. Tapping a row checks it and passes the row's position and model to the
 * click listener.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.PropertySortModel;
import com.talrinia.common.util.Configuration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

public class SortDialogAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<PropertySortModel> propertySortModelList;
    private final OnClickListener onClickListener;
    /**
     * The selection is fixed at construction. A tap does not change it, so rebinding shows the
     * original selection again.
     */
    private final String selection;
    private boolean shouldHighlightSelectedItem = false;

    public SortDialogAdapter(Context context, List<PropertySortModel> propertySortModelList, String selection, OnClickListener onClickListener) {
        this.propertySortModelList = propertySortModelList;
        this.context = context;
        this.onClickListener = onClickListener;
        this.selection = selection;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read without a check.
        return propertySortModelList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final DataHolder holder = (DataHolder) viewHolder;
        final PropertySortModel propertySortModel = propertySortModelList.get(position);
        holder.itemText.setText(context.getString(propertySortModel.getTitleRef()));
        // A drawable reference of -1 means the option has no icon, and no image is set.
        if (propertySortModel.getDrawableRef() != -1)
            holder.itemImage.setImageDrawable(ContextCompat.getDrawable(context, propertySortModel.getDrawableRef()));

        // The checked state and typeface are reset before the selection is applied, so a recycled
        // row does not keep the state of the option it showed before.
        holder.itemText.setChecked(false);
        holder.itemText.setTypeface(holder.defaultTypeface);
        if (selection != null) {
            if (selection.equals(propertySortModel.getSort())) {
                holder.itemText.setChecked(true);
                if (shouldHighlightSelectedItem) {
                    holder.itemText.setTypeface(ResourcesCompat.getFont(context, R.font.empg_bold));
                }
            } else {
                // When the trucheck resource flag is on and the selection is TRUCHECK_SORT, the
                // POPULARITY row is shown checked as well. Any other non-matching row stays
                // unchecked.
                if (context.getResources().getBoolean(R.bool.is_trucheck_filter_enabled)) {
                    holder.itemText.setChecked(selection.equals(Configuration.TRUCHECK_SORT) && propertySortModel.getSort().equals(Configuration.POPULARITY));
                }
            }
        }


        // The cl_main view may be missing from the inflated layout; in that case the row gets no
        // click handling.
        if (holder.constraint != null) {
            holder.constraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the tapped row is checked here. Other rows change only when they
                        // are rebound. The position and model are captured at bind time, and any
                        // exception from the listener is printed.
                        holder.itemText.setChecked(true);
                        onClickListener.onClick(position, propertySortModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        DataHolder holder;
        // Both layouts must contain item_text, because the holder reads its typeface in the
        // constructor.
        if (FirebaseRemoteConfig.getInstance().getBoolean("quick_filters")){
            view = layoutInflater.inflate(R.layout.row_selection_dialog_item_revision_1, parent, false);
            holder = new DataHolder(view);
        }else {
            view = layoutInflater.inflate(R.layout.row_sort_dialog_item, parent, false);
            holder = new DataHolder(view);
        }

        return holder;
    }

    /**
     * Affects only rows bound after the call, so call it before the list is shown, or notify the
     * adapter afterwards.
     */
    public void setShouldHighlightSelectedItem(boolean shouldHighlightSelectedItem) {
        this.shouldHighlightSelectedItem = shouldHighlightSelectedItem;
    }

    public interface OnClickListener {
        void onClick(int position, PropertySortModel item);
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        View itemView;
        ConstraintLayout constraint;
        ImageView itemImage;
        CheckedTextView itemText;
        Typeface defaultTypeface;

        DataHolder(View v) {
            super(v);
            this.itemView = v;
            constraint = v.findViewById(R.id.cl_main);
            itemImage = itemView.findViewById(R.id.item_image);
            itemText = itemView.findViewById(R.id.item_text);
            // The layout's original typeface is saved so that onBindViewHolder can undo the bold
            // on recycled rows.
            defaultTypeface = itemText.getTypeface();
        }
    }

}
