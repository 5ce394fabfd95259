/*
 * Shows a list of popular area ranges, of which at most one is selected by a click. The checked
 * state is stored on the PopularAreaRangeItem objects themselves, in the list passed in by the
 * caller. A click toggles the selection, reports the item to the listener and redraws every row.
 * selectItem works the other way: it marks the items that match an external min/max range and area
 * unit, using the helper's rounding comparisons. resetSelection clears all marks.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.MapSearchQueryHelperBase;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.RowPopularAreaItemBinding;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopularAreaAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * This empty default is replaced in the constructor, which may store null; that is why the
     * helpers below check for null.
     */
    private List<PopularAreaRangeItem> mItemsList = Collections.emptyList();
    private PreferenceHandler mPreferenceHandler;
    private OnAreaItemClickListener areaItemClickListener;
    private MapSearchQueryHelperBase mapSearchQueryHelperBase;

    public PopularAreaAdapter(Context context, ArrayList<PopularAreaRangeItem> itemsList, PreferenceHandler preferenceHandler,
                              MapSearchQueryHelperBase mapSearchQueryHelperBase, OnAreaItemClickListener areaItemClickListener) {
        this.mContext = context;
        this.mItemsList = itemsList;
        this.areaItemClickListener = areaItemClickListener;
        this.mapSearchQueryHelperBase = mapSearchQueryHelperBase;
        this.mPreferenceHandler = preferenceHandler;
    }

    /**
     * @return current item in list.
     */
    private PopularAreaRangeItem getListItem(int position) {
        // Returns null for any position outside the list, such as -1, which getAdapterPosition
        // returns when the holder is no longer attached to a position.
        if (mItemsList != null && position >=0 && mItemsList.size() > position) {
            return mItemsList.get(position);
        }

        return null;
    }

    /**
     * @return size of list.
     */
    private int getListSize() {
        if (mItemsList != null) {
            return mItemsList.size();
        }

        return 0;
    }


    /**
     * The clicked item flips its state and every other item is unchecked, so at most one item
     * stays checked. Clicking the checked item again leaves none checked. A position of -1 matches
     * no item, so that call simply unchecks everything.
     */
    private void toggleSelection(int position) {
        if (mItemsList != null) {
            for (int i = 0; i < mItemsList.size(); i++) {
                if (i == position)
                mItemsList.get(i).setChecked(!mItemsList.get(i).isChecked());
                else
                    mItemsList.get(i).setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {

        return getListSize();
    }

    /**
     * Returns the index of the first checked item. When nothing is checked it returns 0, which
     * looks the same as the first item being selected.
     */
    public int getSelectedItemPosition() {
        for (PopularAreaRangeItem popularAreaRangeItem : mItemsList) {
            if (popularAreaRangeItem.isChecked()) {
                return mItemsList.indexOf(popularAreaRangeItem);
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        itemViewHolder.bindData(mItemsList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPopularAreaItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.row_popular_area_item, parent, false);

        return new ItemViewHolder(itemBinding.getRoot());
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        RowPopularAreaItemBinding binding;

        ItemViewHolder(View v) {
            super(v);
            // The binding is found only if the view was inflated through data binding, as
            // onCreateViewHolder does. If it is null, no click listener is attached.
            binding = DataBindingUtil.getBinding(v);
            if (binding != null) {
                binding.nameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is toggled before the item is read, so the listener sees
                        // the item's new checked state. The item is null when the adapter position
                        // is -1.
                        toggleSelection(getAdapterPosition());
                        PopularAreaRangeItem popularAreaRangeItem = getListItem(getAdapterPosition());
                        if (areaItemClickListener != null) {
                            areaItemClickListener.onClick(popularAreaRangeItem);
                        }
                        // The whole list is redrawn because any other row may have just been
                        // unchecked.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        void bindData(PopularAreaRangeItem popularAreaRangeItemModel) {
            try {
                // Errors while binding are logged so that a single bad row does not stop the list
                // from binding.
                binding.setPopularAreaRangeItem(popularAreaRangeItemModel);
                binding.setPreferenceHandler(mPreferenceHandler);

            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }

        }

    }

    /**
     * The redraw happens only when a list exists; with a null list the method does nothing.
     */
    public void resetSelection() {
        if (mItemsList != null) {
            for (int i = 0; i < mItemsList.size(); i++) {
                mItemsList.get(i).setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike toggleSelection, this sets each item on its own merits, so several items can end up
     * checked if several match. A null unit leaves every item unchanged.
     */
    public void selectItem(double min, double max, AreaUnitInfo areaUnitInfo) {
        if (mItemsList != null && areaUnitInfo != null) {
            final double requestedMax = max;
            final double requestedMin = min;
            for (int i = 0; i < mItemsList.size(); i++) {
                // min and max are recomputed on each pass from the requested values, so every
                // item is compared with bounds adjusted only for that item.
                max = mapSearchQueryHelperBase.getMaxDecimalPlaced(requestedMax, mItemsList.get(i).getMax());
                min = mapSearchQueryHelperBase.getMinDecimalPlaced(requestedMin, mItemsList.get(i).getMin());

                // An item matches when the adjusted max equals the helper's value for that item,
                // either exactly or after rounding, and the same holds for min. Its area unit's
                // first-language title must also equal the requested one.
                if (((max == mapSearchQueryHelperBase.getAreaValueMaxDouble1(max, mItemsList.get(i).getMax()))
                        || (Math.round(max) == mapSearchQueryHelperBase.getAreaValueMaxRoundedDP(max, mItemsList.get(i).getMax())))
                        && ((min == mapSearchQueryHelperBase.getAreaValueMinDouble1(min, mItemsList.get(i).getMin()))
                        || (Math.round(min) == mapSearchQueryHelperBase.getAreaValueMinRoundedDP(min, mItemsList.get(i).getMin())
                ))
                        && mItemsList.get(i).getAreaUnitInfo().getTitleLang1().equals(areaUnitInfo.getTitleLang1())) {
                    mItemsList.get(i).setChecked(true);
                }else{
                    mItemsList.get(i).setChecked(false);
                }

            }
            // Redraws all rows, since any item's checked state may have changed.
            notifyDataSetChanged();
        }
    }

    public interface OnAreaItemClickListener {
        void onClick(PopularAreaRangeItem popularAreaRangeItem);
    }


}
