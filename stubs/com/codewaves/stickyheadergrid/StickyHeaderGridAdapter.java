// Stands in for com.codewaves.stickyheadergrid.StickyHeaderGridAdapter (StickyHeaderGrid, not served): a sectioned adapter, each section a header then its items.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private static final int TYPE_SHIFT = 8;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public int getSectionCount() {
        return 0;
    }

    public int getSectionItemCount(int section) {
        return 0;
    }

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public boolean isSectionHeaderSticky(int section) {
        return true;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    private int sectionStart(int section) {
        int position = 0;
        for (int s = 0; s < section; s++) {
            position += 1 + getSectionItemCount(s);
        }
        return position;
    }

    public int getAdapterPositionSection(int position) {
        int start = 0;
        int count = getSectionCount();
        for (int s = 0; s < count; s++) {
            int end = start + 1 + getSectionItemCount(s);
            if (position >= start && position < end) {
                return s;
            }
            start = end;
        }
        return -1;
    }

    public int getItemSectionOffset(int section, int position) {
        if (section < 0 || section >= getSectionCount()) {
            return -1;
        }
        int offset = position - sectionStart(section) - 1;
        return offset >= 0 && offset < getSectionItemCount(section) ? offset : -1;
    }

    public int getItemSectionHeaderPosition(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 ? sectionStart(section) : RecyclerView.NO_POSITION;
    }

    public boolean isHeaderPosition(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 && sectionStart(section) == position;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getSectionItemCount(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = position - sectionStart(section) - 1;
        if (offset < 0) {
            return (getSectionHeaderViewType(section) << TYPE_SHIFT) | TYPE_HEADER;
        }
        return (getSectionItemViewType(section, offset) << TYPE_SHIFT) | TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int internalType = viewType & ((1 << TYPE_SHIFT) - 1);
        int externalType = viewType >> TYPE_SHIFT;
        if (internalType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, externalType);
        }
        return onCreateItemViewHolder(parent, externalType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = position - sectionStart(section) - 1;
        if (offset < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notifySectionDataSetChanged(int section) {
        notifyDataSetChanged();
    }

    public void notifySectionItemChanged(int section, int position) {
        notifyItemChanged(sectionStart(section) + 1 + position);
    }

    public void notifySectionItemInserted(int section, int position) {
        notifyItemInserted(sectionStart(section) + 1 + position);
    }

    public void notifySectionItemRemoved(int section, int position) {
        notifyItemRemoved(sectionStart(section) + 1 + position);
    }

    public void notifySectionRemoved(int section) {
        notifyDataSetChanged();
    }
}
