/*
 * RecyclerView adapter that shows a list of Amenity items, one data-bound amenity_row per entry.
 * onCreateViewHolder inflates the row through data binding, and the holder fetches that same
 * binding back from the root view. onBindViewHolder passes the item at the given position to the
 * holder, which sets it on the binding.
 */
package com.talrinia.browselisting.detail.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.AmenityRowBinding;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.util.Logger;

import java.util.Collections;
import java.util.List;

public class AmenitiesAdapter extends RecyclerView.Adapter {


    /**
     * Starts as an empty list but is replaced by the constructor argument, which may be null;
     * getItemCount handles that case.
     */
    private List<Amenity> mItemsList = Collections.emptyList();
    private Context mContext;

    public AmenitiesAdapter(Context mContext, List<Amenity> mItemsList) {
        this.mContext = mContext;
        this.mItemsList = mItemsList;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached for it.
        return mItemsList != null ? mItemsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast only because onCreateViewHolder is the only source of holders for this
        // adapter.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bindData(mItemsList.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself; the
        // binding created here is what the holder constructor recovers via getBinding.
        AmenityRowBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.amenity_row, parent, false);
        return new ItemViewHolder(rowBinding.getRoot());
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        AmenityRowBinding binding;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }

        /**
         * Returns null instead of throwing when the list is null or the position is out of range,
         * for example position 3 on a 3-item list.
         */
        private Amenity getListItem(int position) {
            if (mItemsList != null && position >= 0 && mItemsList.size() > position) {
                return mItemsList.get(position);
            }
            return null;
        }

        /**
         * Binding failures are logged to Crashlytics instead of propagating, so one bad item
         * leaves its row unbound but does not stop the list.
         */
        void bindData(Amenity amenity) {
            try {
                binding.setAmenity(amenity);
            } catch (Exception e) {
                Logger.logCrashlyticsException(e);
            }

        }
    }


}
