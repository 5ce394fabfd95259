/*
 * Lists string options in a RecyclerView, checking the box of the row whose index equals the
 * selectedIndex given at construction. A row click only reports that row's position to the
 * listener; the checked row shown here never changes.
 */
package com.talrinia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.interfaces.OnListItemSelected;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;

import app.res.IdRes;
import app.res.LayoutIds;

public class BottomSheetOptionsAdapter extends RecyclerView.Adapter<BottomSheetOptionsAdapter.BottomSheetItem> {

    private final ArrayList<String> optionsList;
    /**
     * Fixed for this adapter's life; -1 or any index outside the list leaves every box unchecked.
     */
    private final int selectedIndex;
    private final Context context;
    private final OnListItemSelected onItemSelectedListener;

    public BottomSheetOptionsAdapter(Context context, ArrayList<String> optionsList, int selectedIndex, OnListItemSelected onItemSelectedListener) {
        this.context = context;
        this.optionsList = optionsList;
        this.selectedIndex = selectedIndex;
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public BottomSheetItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View optionView = LayoutInflater.from(context).inflate(LayoutIds.bottom_sheet_option_item, parent, false);
        BottomSheetItem bottomSheetItem = new BottomSheetItem(optionView);
        // Attached once per holder, with the position read at click time, so a recycled holder
        // reports the row it currently shows. The position can be RecyclerView.NO_POSITION while
        // the holder is being removed.
        bottomSheetItem.itemView.setOnClickListener(view -> onItemSelectedListener.onItemSelected(bottomSheetItem.getAbsoluteAdapterPosition()));
        return bottomSheetItem;
    }

    @Override
    public void onBindViewHolder(BottomSheetItem bottomSheetItem, int position) {
        bottomSheetItem.tvOption.setText(optionsList.get(position));
        // Set on every bind so a recycled row drops a check left from its previous option.
        bottomSheetItem.radioOption.setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        // optionsList must be non-null; an empty list shows no rows.
        return optionsList.size();
    }

    public class BottomSheetItem extends RecyclerView.ViewHolder {

        TextView tvOption;
        MaterialCheckBox radioOption;

        BottomSheetItem(View view) {
            super(view);
            tvOption = view.findViewById(IdRes.tv_option);
            radioOption = view.findViewById(IdRes.radio_option);
        }
    }
}
