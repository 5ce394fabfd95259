/*
 * Shows a list of agencies in a RecyclerView, optionally split by header rows. The item list mixes
 * StringBuffer titles and Agency objects, and getItemViewType marks each StringBuffer as a header.
 * onCreateViewHolder and onBindViewHolder then pick a header or agency row, but both also read the
 * is_agencies_adapter_show_headers_enabled resource flag. When that flag is false, every row is
 * built and bound as an agency row. Tapping an agency card looks the agency up by its adapter
 * position and passes it to the click listener given at construction.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.Agency;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Logger;

import java.util.Collections;
import java.util.List;

public class AddAgencyAdapter extends RecyclerView.Adapter
{
    /**
     * Used to read the header resource flag on every create and bind call.
     */
    private final Context mContext;
    // Adapter items
    private List<Object> mItemsList;
    /**
     * May be null, in which case card taps are ignored.
     */
    private final OnAgencyItemClickListener mAgencyListener;

    // Item Types
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 2;
    private PreferenceHandler preferenceHandler;

    /**
     * The list is held by reference, not copied, and may be null; the adapter then reports zero
     * items.
     */
    public AddAgencyAdapter(Context mContext, List<Object> mItemsList, PreferenceHandler preferenceHandler, OnAgencyItemClickListener agencyItemClickListener)
    {
        this.mItemsList = Collections.emptyList();
        this.mContext = mContext;
        this.mItemsList = mItemsList;
        this.mAgencyListener = agencyItemClickListener;
        this.preferenceHandler = preferenceHandler;
    }

    private int getListSize()
    {
        return mItemsList != null ? mItemsList.size() : 0;
    }

    @Override
    public int getItemCount()
    {
        if (mItemsList != null)
        {
            return mItemsList.size();
        }
        else
        {
            return 0;
        }

    }
    /**
     * Rows are classed by runtime type alone: any StringBuffer entry is a header, and every other
     * entry is treated as an agency item.
     */
    @Override
    public int getItemViewType(int position)
    {
        return
                mItemsList != null && mItemsList.size() > 0 && mItemsList.get(position) instanceof StringBuffer ? TYPE_HEADER :TYPE_ITEM;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Reads the same flag as onCreateViewHolder; when it is false, only ItemViewHolder is ever
        // created, so the unconditional cast in the else branch matches every row.
        if (mContext.getResources().getBoolean(R.bool.is_agencies_adapter_show_headers_enabled)){
            switch (viewHolder.getItemViewType())
            {
                case TYPE_HEADER:

                    ((HeaderViewHolder) viewHolder).bindData((StringBuffer) mItemsList.get(position));

                    break;
                case TYPE_ITEM:
                    ((ItemViewHolder) viewHolder)
                            .bindData((Agency) mItemsList.get(position));

                    break;
            }
        }else
            ((ItemViewHolder) viewHolder)
                    .bindData((Agency) mItemsList.get(position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Rows are inflated with attachToRoot false so that the RecyclerView attaches them itself.
        RecyclerView.ViewHolder viewHolder = null;
        if (mContext.getResources().getBoolean(R.bool.is_agencies_adapter_show_headers_enabled)){
            switch (viewType)
            {
                case TYPE_HEADER:
                    View titleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.head_agency_item,
                            viewGroup, false);
                    viewHolder = new HeaderViewHolder(titleView.getRootView());

                    break;
                case TYPE_ITEM:
                    View menuItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_agency,
                            viewGroup, false);
                    viewHolder = new ItemViewHolder(menuItemView.getRootView());

                    break;
                // Any view type other than the two constants gets the agency row layout.
                default:
                    View defaultView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_agency,
                            viewGroup, false);
                    viewHolder = new ItemViewHolder(defaultView.getRootView());
                    break;
            }
        }else{
            View menuItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_agency,
                    viewGroup, false);
            viewHolder = new ItemViewHolder(menuItemView.getRootView());

        }

        return viewHolder;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder
    {
        CardView itemCardAgency;
        TextView tvAgencyTitle, tvAgencyLoc, tvAdCount;

        ItemViewHolder(View itemView)
        {
            super(itemView);

            itemCardAgency = itemView.findViewById(R.id.item_card_agency);

            tvAgencyTitle = itemView.findViewById(R.id.agency_title);
            tvAgencyLoc = itemView.findViewById(R.id.agency_loc);
            tvAdCount = itemView.findViewById(R.id.ad_count);

            // A layout without the card id gets no click handling.
            if (itemCardAgency != null)
            {
                itemCardAgency.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (mAgencyListener != null)
                        {
                            // The position is read at tap time, not captured at bind time, so the
                            // agency returned is the one the row shows now; a position of -1
                            // during a pending change yields null from getListItem.
                            Agency agenci = getListItem(getAdapterPosition());
                            if (agenci != null)
                            {
                                mAgencyListener.onClick(agenci);
                            }
                        }
                    }
                });

            }
        }

        /**
         * Returns null for a negative position such as -1, or for one at or past the end of the
         * list, so stale taps do nothing.
         */
        private Agency getListItem(int position)
        {
            if (mItemsList != null && position >= 0 && mItemsList.size() > position)
            {
                return (Agency) mItemsList.get(position);
            }
            else
            {
                return null;
            }

        }

        /**
         * The location text is set only if the layout has that view; any exception while setting
         * text is logged through Logger and not rethrown.
         */
        void bindData(Agency agency)
        {
            try
            {

                tvAgencyTitle.setText(agency.getTitle());

                if (tvAgencyLoc != null)
                {
                    tvAgencyLoc.setText(agency.getLocationTitle());
                }

            } catch (Exception e)
            {
                Logger.logCrashlyticsException(e);
            }
        }

    }

    /**
     * Shows one section title; a layout without header_text_tv makes bindData a no-op.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvHeaderTitle;

        HeaderViewHolder(View itemView)
        {
            super(itemView);

            tvHeaderTitle = itemView.findViewById(R.id.header_text_tv);

        }

        void bindData(StringBuffer title)
        {
            if (tvHeaderTitle != null)
            {
                tvHeaderTitle.setText(title);
            }
        }
    }

    /**
     * Receives the agency whose card was tapped and is never called with null.
     */
    public interface OnAgencyItemClickListener
    {
        void onClick(Agency agency);
    }
}
