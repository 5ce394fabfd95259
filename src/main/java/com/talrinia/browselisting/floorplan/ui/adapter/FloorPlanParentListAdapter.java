/*
 * Lists floor-plan locations. Each row binds the location's data through the row binding and shows
 * an image whose URL is built from the static floor-plan base URL and the location slug. A
 * placeholder overlay is shown or hidden depending on whether Glide loads that image. Row clicks
 * report the bound location to an optional listener.
 */
package com.talrinia.browselisting.floorplan.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FloorPlanParentListItemBinding;
import com.talrinia.common.model.FloorPlanLocation;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;

import java.util.List;

public class FloorPlanParentListAdapter extends RecyclerView.Adapter<FloorPlanParentListAdapter.ViewHolder> {

    private final List<FloorPlanLocation> mValues;
    private final OnFloorPlanLocationListClickListener mListener;


    public FloorPlanParentListAdapter(List<FloorPlanLocation> items, OnFloorPlanLocationListClickListener listener) {
        mValues = items;
        mListener = listener;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.floor_plan_parent_list_item,
                parent, false).getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // mItem is stored on the holder so the click listener, attached once in the constructor,
        // reports whichever location is bound at click time.
        holder.mItem = mValues.get(position);

        if (holder.binding != null) {
            holder.binding.setPlanLocation(holder.mItem);
            // Toggles the placeholder depending on whether the location image loaded
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.binding.ivLocationPlaceholder.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.binding.ivLocationPlaceholder.setVisibility(View.GONE);
                    return false;
                }
            };

            // The URL is the base URL, then the slug, then ".jpg", so slug "x" gives the base URL
            // followed by "x.jpg". The same drawable is passed as placeholder and error, and the
            // _3sdp dimension is passed in pixels, truncated to int.
            DataBindingAdapters.loadImage(holder.binding.ivLocation, Configuration.FLOOR_PLAN_STATIC_IMAGE_BASE_URL + holder.mItem.getSlug() + ".jpg", R.drawable.ic_floor_plan_home_placeholder, R.drawable.ic_floor_plan_home_placeholder, (int) holder.itemView.getContext().getResources().getDimension(R.dimen._3sdp), requestListener);


        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Implemented by the owner to receive the location of a clicked row.
     */
    public interface OnFloorPlanLocationListClickListener {
        void onFloorPlanLocationListItemClick(FloorPlanLocation item);
    }


    /**
     * Holds the row binding and the item last bound to it; mView is the row's root view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public FloorPlanLocation mItem;
        public FloorPlanParentListItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            mView = view;
             binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, clicks do nothing.
                    if (null != mListener) {
                        mListener.onFloorPlanLocationListItemClick(mItem);
                    }
                }
            });

        }

    }
}
