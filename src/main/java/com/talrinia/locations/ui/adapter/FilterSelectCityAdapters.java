/*
 * Renders one grouped city list for a filter screen in a RecyclerView, reading it from the
 * GroupSelectCityInfo held in a MutableLiveData every time it is asked. Entries of different Java
 * types share that one list: getItemViewType maps each entry's class, plus the "divider" string,
 * to a view type. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder and the entry back by that same type. Tapping a city row reports the city and the group's
 * type string to the OnClickListener. The LiveData value is only read, never observed here, so
 * whoever changes it must also notify the adapter.
 */
package com.talrinia.locations.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.common.model.GroupSelectCityInfo;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.util.Configuration;
import com.talrinia.locations.R;
import com.talrinia.locations.databinding.RowCitySelectionBinding;
import com.talrinia.locations.databinding.SectionItemHeadingBinding;

public class FilterSelectCityAdapters extends RecyclerView.Adapter {
    /**
     * Holds a GroupSelectCityInfo that is cast on every access; since no copy is kept, each call
     * sees whatever value the LiveData holds at that moment.
     */
    private MutableLiveData items;
    private OnClickListener onClickListener;
    private PreferenceHandler preferenceHandler;

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch
     * on the same values, so the three methods must stay in step.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_HEADER_DETAIL = 2;
    private final int TYPE_DIVIDER = 3;

    private Context context;

    public FilterSelectCityAdapters(Context context, MutableLiveData items, PreferenceHandler preferenceHandler, OnClickListener onClickListener) {
        this.items = items;
        this.onClickListener = onClickListener;
        this.preferenceHandler = preferenceHandler;
        this.context = context;
        // Stable ids come from getItemId, which returns the position, so an id follows the slot
        // rather than the city in it.
        setHasStableIds(true);
    }


    /**
     * Returns the entry at position only when it is a city; headers, dividers, out-of-range
     * positions and a missing value or list all give null, so callers must check the result.
     */
    private LocationInfo getItem(int position) {
        if (items == null || items.getValue() == null) {
            return null;
        }
        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() == null) {
            return null;
        }
        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() == 0) {
            return null;
        }
        if (position < 0 || ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() <= position) {
            return null;
        }
        Object object = ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(position);
        if (object instanceof LocationInfo) {
            return (LocationInfo) object;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the LiveData value, assuming both the value and its list
        // are set.
        return ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Classifies by runtime type, for example a LocationInfo gives TYPE_ITEM, the String
        // "divider" gives TYPE_DIVIDER, any other String such as "A" gives TYPE_HEADER, and a
        // StringBuffer gives TYPE_HEADER_DETAIL.
        Object object = ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(position);
        if (object instanceof LocationInfo) {
            return TYPE_ITEM;
        } else if (object instanceof String) {
            String name = (String) object;
            if ("divider".equals(name)) {
                return TYPE_DIVIDER;
            } else {
                return TYPE_HEADER;
            }
        } else if (object instanceof StringBuffer) {
            return TYPE_HEADER_DETAIL;
        } else {
            return position;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type and reads the entry at getAdapterPosition rather
        // than the position argument; each branch checks for a missing or shorter list before
        // casting.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                MyHeaderViewHolder myHeaderViewHolder = (MyHeaderViewHolder) holder;
                if (items != null) {
                    if (items.getValue() != null) {
                        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() != null) {
                            if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                                // The cast matches getItemViewType, which gives TYPE_HEADER only
                                // to String entries.
                                String header = (String) ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(holder.getAdapterPosition());
                                myHeaderViewHolder.tvHeaderView.setText(header);
                            }
                        }
                    }
                }
                break;
            case TYPE_HEADER_DETAIL:
                MyHeaderDetailViewHolder myDetailHeader = (MyHeaderDetailViewHolder) holder;
                if (items != null) {
                    if (items.getValue() != null) {
                        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() != null) {
                            if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                                // Likewise TYPE_HEADER_DETAIL is given only to StringBuffer
                                // entries; the title is the buffer's text at bind time.
                                StringBuffer stringBuffer = (StringBuffer) ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(holder.getAdapterPosition());
                                myDetailHeader.binding.setTitle(stringBuffer.toString());
                            }
                        }
                    }
                }
                break;
            case TYPE_ITEM:
                MyItemViewHolder itemViewHolder = (MyItemViewHolder) holder;

                // Fetched through getItem, so a non-city entry at this position leaves the row
                // unbound.
                final LocationInfo locationInfo = getItem(holder.getAdapterPosition());
                if (locationInfo != null) {
                    itemViewHolder.binding.setLocationInfo(locationInfo);
                    // The title language is read from preferences at bind time, so a language
                    // change shows only after rows are rebound.
                    String cityTitle = locationInfo.getCityTitle(Configuration.getLanguageEnum(preferenceHandler).getValue());
                    itemViewHolder.binding.titleLocTv.setText(cityTitle);
                    itemViewHolder.binding.setIsAllowed(locationInfo.isAllowed());
                    itemViewHolder.binding.contraint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (items != null) {
                                if (items.getValue() != null) {

                                    // The entry is looked up again when tapped, so the listener
                                    // gets whatever city sits at the holder's position then, or
                                    // null if none, together with the group's type.
                                    onClickListener.onClick(getItem(holder.getAdapterPosition()), ((GroupSelectCityInfo) items.getValue()).getType());

                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_DIVIDER:
                // Divider rows reuse the header holder; binding hides the header text and shows
                // the divider view.
                MyHeaderViewHolder myDividerViewHolder = (MyHeaderViewHolder) holder;
                if (items != null) {
                    if (items.getValue() != null) {
                        if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos() != null) {
                            if (((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().size() > holder.getAdapterPosition()) {
                                String divider = (String) ((GroupSelectCityInfo) items.getValue()).getSelectCityInfos().get(holder.getAdapterPosition());
                                myDividerViewHolder.tvHeaderView.setVisibility(View.GONE);
                                myDividerViewHolder.groupDivider.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Header and divider holders inflate the same section layout and differ only in
                // which child views onBindViewHolder makes visible.
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_city_item, parent, false);
                viewHolder = new MyHeaderViewHolder(headerView);
                break;
            case TYPE_HEADER_DETAIL:

                // Data-bound layouts are inflated with the adapter's context; each holder later
                // recovers the binding from the root view.
                SectionItemHeadingBinding sectionItemHeadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.section_item_heading, parent, false);
                viewHolder = new MyHeaderDetailViewHolder(sectionItemHeadingBinding.getRoot());

                break;
            case TYPE_DIVIDER:
                View headDividerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_city_item, parent, false);
                viewHolder = new MyHeaderViewHolder(headDividerView);
                break;
            case TYPE_ITEM:
                RowCitySelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_city_selection, parent, false);
                viewHolder = new MyItemViewHolder(binding.getRoot());
                break;
        }
        return viewHolder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives the tapped city and the type string of the GroupSelectCityInfo it belongs to.
     */
    public interface OnClickListener {
        void onClick(LocationInfo locationInfo, String title);
    }

    /**
     * Serves both header and divider rows; the two child views are looked up once when the holder
     * is created.
     */
    private static class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        View groupDivider;
        TextView tvHeaderView;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            groupDivider = itemView.findViewById(R.id.group_divider);
            tvHeaderView = itemView.findViewById(R.id.header_text_tv);
        }
    }

    private static class MyItemViewHolder extends RecyclerView.ViewHolder {
        RowCitySelectionBinding binding;

        MyItemViewHolder(View itemView) {
            super(itemView);
            // getBinding finds a binding only because onCreateViewHolder inflated this root
            // through DataBindingUtil; a plain inflate would give null here.
            binding = DataBindingUtil.getBinding(itemView);
        }
    }


    private static class MyHeaderDetailViewHolder extends RecyclerView.ViewHolder {
        SectionItemHeadingBinding binding;

        MyHeaderDetailViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.getBinding(itemView);
        }
    }
}
