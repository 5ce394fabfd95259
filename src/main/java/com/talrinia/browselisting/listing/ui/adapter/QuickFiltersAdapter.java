/*
 * Shows a row of quick filters built from three kinds of cells: a sort cell, a dummy cell, and a
 * normal filter cell. The kind is chosen from each QuickFilter's enum value. Tapping any cell
 * passes the filter at the cell's current position to the listener. updateQuickFilterState swaps
 * in a new QuickFilter for the entry with the same enum value and refreshes only that cell.
 */
package com.talrinia.browselisting.listing.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.QuickFilterItemBinding;
import com.talrinia.browselisting.databinding.QuickFilterItemDummyBinding;
import com.talrinia.browselisting.databinding.QuickFilterItemSortBinding;
import com.talrinia.browselisting.listing.enums.QuickFilterEnum;
import com.talrinia.browselisting.listing.interfaces.QuickFilterEventsListener;
import com.talrinia.browselisting.listing.model.QuickFilter;

import java.util.ArrayList;

public class QuickFiltersAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is used directly and is changed in place by updateQuickFilterState.
     */
    private final ArrayList<QuickFilter> quickFilters;
    private final QuickFilterEventsListener onQuickFilterSelectedListener;

    /**
     * Every enum value other than sort and dummy maps to RecyclerView.INVALID_TYPE, which
     * onCreateViewHolder sends to the normal layout.
     */
    private final static int VIEW_TYPE_SORT = 1;
    private final static int VIEW_TYPE_DUMMY = 2;

    public QuickFiltersAdapter(
            ArrayList<QuickFilter> quickFilters,
            QuickFilterEventsListener onQuickFilterSelectedListener
    ) {
        this.quickFilters = quickFilters;
        this.onQuickFilterSelectedListener = onQuickFilterSelectedListener;
    }

    @Override
    public int getItemCount() {
        return quickFilters != null ? quickFilters.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This has no null check, but RecyclerView only asks for positions below getItemCount, and
        // the count is 0 when the list is null.
        if (quickFilters.get(position).getQuickFilterEnum() == QuickFilterEnum.FILTER_SORT) {
            return VIEW_TYPE_SORT;
        }

        if (quickFilters.get(position).getQuickFilterEnum() == QuickFilterEnum.FILTER_ITEM_DUMMY) {
            return VIEW_TYPE_DUMMY;
        }

        return RecyclerView.INVALID_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolderBaseFilter) holder, position);

    }

    public void updateQuickFilterState(QuickFilter quickFilter) {

        // A null filter is ignored, so the list and the rows stay as they are.
        if (quickFilter == null) return;

        if (quickFilters != null && quickFilters.size() > 0) {
            for (int i = 0; i < quickFilters.size(); i++) {
                // Entries are matched by enum value only. The first match is replaced and the loop
                // stops there, so with two entries of the same kind only the first is updated. A
                // filter with no match is not added.
                if (quickFilters.get(i).getQuickFilterEnum() == quickFilter.getQuickFilterEnum()) {
                    quickFilters.set(i, quickFilter);
                    // Only the changed row is rebound, not the whole list.
                    notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    public void onBindViewHolder(@NonNull ViewHolderBaseFilter viewHolder, final int position) {
        // The holder's class mirrors the view type chosen in getItemViewType. Dummy cells bind no
        // data, but they still get the click listener below.
        if (viewHolder instanceof ViewHolderFilterSort) {
            QuickFilter quickFilter = quickFilters.get(position);
            ViewHolderFilterSort holderLegacy = (ViewHolderFilterSort) viewHolder;
            holderLegacy.binding.setContext(viewHolder.itemView.getContext());
            holderLegacy.binding.setQuickFilterModel(quickFilter);
        }else if (viewHolder instanceof ViewHolderFilterDummy) {

        }else {
            QuickFilter quickFilter = quickFilters.get(position);
            ViewHolderFilterNormal holderLegacy = (ViewHolderFilterNormal) viewHolder;
            holderLegacy.binding.setContext(viewHolder.itemView.getContext());
            holderLegacy.binding.setQuickFilterModel(quickFilter);
        }

        // A fresh listener is set on every bind and replaces the old one. It reads the position at
        // click time, so after rows shift it reports the filter now shown. A position of -1, or
        // one outside the list, is ignored.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuickFilterSelectedListener != null) {
                    int pos = viewHolder.getAdapterPosition();
                    if (quickFilters != null && pos >= 0 && pos < quickFilters.size()) {
                        onQuickFilterSelectedListener.onQuickFilterSelected(quickFilters.get(pos));
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderBaseFilter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolderBaseFilter holder;
        // The data binding inflate is needed here because each holder fetches its binding back
        // with DataBindingUtil.getBinding.
        if (viewType == VIEW_TYPE_SORT) {
            QuickFilterItemSortBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.quick_filter_item_sort, parent, false);
            holder = new ViewHolderFilterSort(binding.getRoot());
        }else if (viewType == VIEW_TYPE_DUMMY) {
            QuickFilterItemDummyBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.quick_filter_item_dummy, parent, false);
            holder = new ViewHolderFilterDummy(binding.getRoot());
        } else {
            QuickFilterItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.quick_filter_item, parent, false);
            holder = new ViewHolderFilterNormal(binding.getRoot());
        }
        return holder;
    }


    // ViewHolders
    public static class ViewHolderFilterSort extends ViewHolderBaseFilter {
        QuickFilterItemSortBinding binding;

        ViewHolderFilterSort(View v) {
            super(v);
            binding = DataBindingUtil.getBinding(v);
        }
    }

    public static class ViewHolderFilterNormal extends ViewHolderBaseFilter {
        QuickFilterItemBinding binding;

        ViewHolderFilterNormal(View v) {
            super(v);
            binding = DataBindingUtil.getBinding(v);
        }
    }

    public static class ViewHolderFilterDummy extends ViewHolderBaseFilter {
        QuickFilterItemDummyBinding binding;

        ViewHolderFilterDummy(View v) {
            super(v);
            binding = DataBindingUtil.getBinding(v);
        }
    }

    /**
     * A shared base type lets onCreateViewHolder and the typed onBindViewHolder handle all three
     * holder kinds through one type.
     */
    static abstract class ViewHolderBaseFilter extends RecyclerView.ViewHolder {
        ViewHolderBaseFilter(View v) {
            super(v);
        }


    }
}
