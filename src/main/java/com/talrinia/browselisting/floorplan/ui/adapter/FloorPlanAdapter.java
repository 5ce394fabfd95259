/*
 * Shows an array of FloorPlans as rows, binding each item's data through the row binding and
 * loading a small image with Glide. Clicks are forwarded to the shared slider listener together
 * with the row position.
 */
package com.talrinia.browselisting.floorplan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FloorPlanItemBinding;
import com.talrinia.common.enums.ImageLoadingPriortiesEnum;
import com.talrinia.common.model.FloorPlans;
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter;

public class FloorPlanAdapter extends RecyclerView.Adapter<FloorPlanAdapter.DataHolder> {

    FloorPlans[] floorPlans;
    PhotoAndVideoSliderAdapter.OnClickListener onClickListener;

    private RequestOptions imageOptions;

    public FloorPlanAdapter(FloorPlans[] floorPlans, PhotoAndVideoSliderAdapter.OnClickListener onClickListener) {
        this.floorPlans = floorPlans;
        this.onClickListener = onClickListener;
        // Built once and reused for every row. The same drawable serves as placeholder and error
        // image, all disk caching is on, and loads run at high priority.
        imageOptions = new RequestOptions()
                .placeholder(R.drawable.img_loading_pics)
                .error(R.drawable.img_loading_pics)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
    }

    @Override
    public int getItemCount() {
        return floorPlans.length;
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        // The position indexes straight into the array, and getItemCount reports its length, so
        // positions stay in range.
        FloorPlans item = floorPlans[position];
        holder.binding.setFloorPlan(item);
        Glide.with(holder.binding.getRoot())
                .load(item.toImage().getUrl(ImageLoadingPriortiesEnum.SMALL, false))
                .apply(imageOptions)
                .into(holder.binding.ivFloorPlan);
        // The listener is set again on each bind and captures that bind's position, which is the
        // value onItemClick receives.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick(position, view);
            }
        });
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FloorPlanItemBinding layoutItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.floor_plan_item, parent, false);
        // Only the root view is handed on; DataHolder gets the binding back from it with bind.
        return new DataHolder(layoutItemBinding.getRoot());
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        FloorPlanItemBinding binding;

        DataHolder(final View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
