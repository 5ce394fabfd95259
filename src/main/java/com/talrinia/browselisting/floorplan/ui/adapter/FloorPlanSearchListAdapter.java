/*
 * A RecyclerView adapter over one mixed list of Objects, where the runtime class of each entry
 * picks the row kind: a String becomes a header row, a FloorPlan becomes a floor plan row, and
 * anything else is shown as a FloorPlanLocation row. onCreateViewHolder inflates a data-binding
 * layout for the view type and keeps the parent's Context. onBindViewHolder later uses that
 * Context to build a label for the plan type. Each holder reads its binding back from its root
 * view and records the item bound to it. The click listeners, wired once when a holder is created,
 * report that item to the fragment's listener; floor plan clicks also carry the count set through
 * setFloorPlanCount.
 */
package com.talrinia.browselisting.floorplan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.FloorPlanListHeaderBinding;
import com.talrinia.browselisting.databinding.FloorPlanListItemBinding;
import com.talrinia.browselisting.databinding.FloorPlanSearchListItemBinding;
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanSearchListFragment;
import com.talrinia.common.model.FloorPlan;
import com.talrinia.common.model.FloorPlanLocation;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.Utils;

import java.util.List;

/**
 * <h1>FloorPlanSearchListAdapter</h1>
 * <p>
 * This class is used as an RecyclerView adapter to display floor plan list items
 */

public class FloorPlanSearchListAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the caller's list instance, so entries the owner adds or removes reach the adapter
     * through this same reference.
     */
    private final List<Object> mValues;
    /**
     * Set only in onCreateViewHolder, so it is null until the first holder exists; binding always
     * follows creation, which is what lets onBindViewHolder use it.
     */
    private Context mContext;
    private final FloorPlanSearchListFragment.OnFloorPlanListListener mListener;

    /**
     * Not derived from mValues. It holds whatever the owner last set, 0 by default, and is sent
     * with every floor plan click.
     */
    private int floorPlanCount;

    public int getFloorPlanCount() {
        return floorPlanCount;
    }

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FLOOR_LOCATION = 1;
    private static final int VIEW_TYPE_FLOOR_PLAN = 2;

    public FloorPlanSearchListAdapter(List<Object> items, FloorPlanSearchListFragment.OnFloorPlanListListener listener) {
        mValues = items;
        mListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Type checks run in this order, so every entry that is neither a String nor a FloorPlan
        // is treated as a location. onBindViewHolder then casts it to FloorPlanLocation, so the
        // list must hold only these three types or that cast throws ClassCastException.
        if (mValues.get(position) instanceof String)
            return VIEW_TYPE_HEADER;
        else if (mValues.get(position) instanceof FloorPlan)
            return VIEW_TYPE_FLOOR_PLAN;
        else
            return VIEW_TYPE_FLOOR_LOCATION;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Both the view type and the holder class must match before a row is bound; on a mismatch
        // the row is left as it was.
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_FLOOR_LOCATION && holder instanceof LocationViewHolder) {
            LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
            FloorPlanLocation floorPlanLocation = (FloorPlanLocation) mValues.get(position);
            locationViewHolder.mItem = floorPlanLocation;
            // The binding is null when the view was not inflated through data binding, and the row
            // is then left unbound.
            if (locationViewHolder.binding != null) {
                locationViewHolder.binding.setPlanLocation(floorPlanLocation);
            }
        } else if (viewType == VIEW_TYPE_FLOOR_PLAN && holder instanceof FloorPlanViewHolder) {
            FloorPlanViewHolder floorPlanViewHolder = (FloorPlanViewHolder) holder;
            FloorPlan floorPlan = (FloorPlan) mValues.get(position);
            floorPlanViewHolder.mItem = floorPlan;
            if (floorPlanViewHolder.binding != null) {
                floorPlanViewHolder.binding.setFloorPlan(floorPlan);
                // Slashes are removed because Android resource names cannot contain them; for
                // example, an identifier "a/b" is looked up as a string resource named "ab". The
                // code treats 0 as no match.
                int resourceID = Utils.getResourceIdByName(mContext, floorPlanViewHolder.mItem.getTypeIdentifier().replace("/", ""), "string");
                if (resourceID != 0) {
                    // With a match, the label is the localized string, then a space, then
                    // getTypeIdentifierValue().
                    floorPlanViewHolder.binding.tvPlanType.setText(mContext.getString(resourceID) + " " + floorPlanViewHolder.mItem.getTypeIdentifierValue());
                } else {
                    // Without a match, the label falls back to the raw identifier, slashes kept,
                    // with its first letter capitalized.
                    floorPlanViewHolder.binding.tvPlanType.setText(StringUtils.getFirstLetterCapital(floorPlanViewHolder.mItem.getTypeIdentifier()) + " " + floorPlanViewHolder.mItem.getTypeIdentifierValue());
                }
            }
        } else if (viewType == VIEW_TYPE_HEADER && holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            String headerTitle = (String) mValues.get(position);
            headerViewHolder.mItem = headerTitle;
            if (headerViewHolder.binding != null) {
                headerViewHolder.binding.setTitle(headerTitle);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Refreshed on every creation, so it always follows the Context of the current parent
        // RecyclerView.
        mContext = parent.getContext();

        RecyclerView.ViewHolder viewHolder;

        // Any view type other than location or plan, header included, gets the header layout.
        if (viewType == VIEW_TYPE_FLOOR_LOCATION) {
            FloorPlanSearchListItemBinding floorPlanSearchListItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.floor_plan_search_list_item,
                    parent,
                    false);
            viewHolder = new LocationViewHolder(floorPlanSearchListItemBinding.getRoot());
        } else if (viewType == VIEW_TYPE_FLOOR_PLAN) {
            FloorPlanListItemBinding floorPlanListItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.floor_plan_list_item,
                    parent,
                    false);
            viewHolder = new FloorPlanViewHolder(floorPlanListItemBinding.getRoot());
        } else {
            FloorPlanListHeaderBinding floorPlanListHeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.floor_plan_list_header,
                    parent,
                    false);
            viewHolder = new HeaderViewHolder(floorPlanListHeaderBinding.getRoot());
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public void setFloorPlanCount(int floorPlanCount) {
        this.floorPlanCount = floorPlanCount;
    }

    public class FloorPlanViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final FloorPlanListItemBinding binding;
        FloorPlan mItem;

        FloorPlanViewHolder(View view) {
            super(view);

            mView = view;
            binding = DataBindingUtil.getBinding(view);

            // Wired once per holder. Because mItem is read at click time, a recycled holder
            // reports the item it was most recently bound to.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Sends the row's image view along with the item and the count.
                        mListener.onFloorPlanItemClick(mItem, getFloorPlanCount(), binding.ivFloorPlan);
                    }
                }
            });
        }

    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final FloorPlanSearchListItemBinding binding;
        FloorPlanLocation mItem;

        LocationViewHolder(View view) {
            super(view);

            mView = view;
            binding = DataBindingUtil.getBinding(view);

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onFloorPlanLocationItemClick(mItem);
                    }
                }
            });

        }

    }

    /**
     * Header rows get no click listener, so tapping them does nothing.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final FloorPlanListHeaderBinding binding;
        String mItem;

        HeaderViewHolder(View view) {
            super(view);

            mView = view;
            binding = DataBindingUtil.getBinding(view);
        }

    }

}
