/*
 * RecyclerView adapter that lists saved searches from two parallel lists, savedSearchInfos and
 * propertySearchQueryList, which must stay index-aligned because binding, clicks and removal all
 * use one index into both. The row count comes from the query list alone. The isNewCardRev1 flag
 * selects both the inflated layout and the holder class that onBindViewHolder casts to, so it has
 * to be set before any holders are created. In the Rev1 layout, clicks go to the OnClickListener
 * with an operation string telling a delete apart from opening the search.
 */
package com.talrinia.browselisting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.viewholders.SavedSearchBaseHolder;
import com.talrinia.browselisting.ui.viewholders.SavedSearchBaseViewHolderRev1;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.enums.PropertyTypeEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.networking.models.api6.SavedSearchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder must cast each holder to the class
 * that onCreateViewHolder built.
 */
public class SavedSearchAdapter extends RecyclerView.Adapter {
    /**
     * Instance constants passed as the operation argument of onItemClick, so a listener compares
     * against these values to tell the delete button from a row tap.
     */
    public final String DELETE_OPERATION;
    public final String SEARCH_OPERATION;
    /**
     * Defaults to false, which selects the row_saved_search layout; changing it after holders
     * exist would make onBindViewHolder cast a holder of the other class.
     */
    protected boolean isNewCardRev1;
    protected ArrayList<SavedSearchInfo> savedSearchInfos;
    protected ArrayList<PropertySearchQueryModel> propertySearchQueryList;
    protected Context mContext;
    protected LanguageEnum languageEnum;

    protected AreaRepository areaUtils;
    protected CurrencyRepository currencyUtils;
    protected OnClickListener onClickListener;


    public SavedSearchAdapter(Context context, CurrencyRepository currencyUtils, AreaRepository areaUtils,
                              List<PropertySearchQueryModel> newList,
                              List<SavedSearchInfo> newList1, LanguageEnum languageEnum,
                              OnClickListener onClickListener) {
        this.DELETE_OPERATION = "delete";
        this.SEARCH_OPERATION = "searchQuery";
        // These casts do not copy, so the adapter shares the caller's list objects; a List that is
        // not an ArrayList throws ClassCastException here, and clearDataSet or removeItem also
        // mutate the caller's lists.
        this.propertySearchQueryList = (ArrayList<PropertySearchQueryModel>) newList;
        this.savedSearchInfos = (ArrayList<SavedSearchInfo>) newList1;
        this.mContext = context;
        this.languageEnum = languageEnum;
        this.currencyUtils = currencyUtils;
        this.areaUtils = areaUtils;
        this.onClickListener = onClickListener;
    }

    /**
     * Linear scan comparing each entry's search id with equals, returning the first matching index
     * or -1 when none matches or the list is empty.
     */
    private int getIndexOf(String id) {
        for (int i = 0; i < savedSearchInfos.size(); i++) {
            if (savedSearchInfos.get(i).getSearchId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears both lists in place, so any other holder of these list objects sees them emptied too.
     */
    public void clearDataSet() {
        this.savedSearchInfos.clear();
        this.propertySearchQueryList.clear();
        notifyDataSetChanged();

    }

    public PropertySearchQueryModel getItem(int position) {
        return this.propertySearchQueryList.get(position);
    }

    @Override
    public int getItemCount() {
        // Null-safe count driven only by the query list; savedSearchInfos must hold at least as
        // many entries or binding a row throws IndexOutOfBoundsException.
        return propertySearchQueryList != null ? propertySearchQueryList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (isNewCardRev1) {
            final SavedSearchBaseViewHolderRev1 mHolder = (SavedSearchBaseViewHolderRev1) holder;
            mHolder.bindData(savedSearchInfos.get(position), propertySearchQueryList.get(position), languageEnum
                    , currencyUtils, areaUtils);
            // The position is read again at click time rather than captured at bind, and the range
            // check drops taps while the holder has no position (-1) or after the list has shrunk.
            mHolder.getDeleteBtn().setOnClickListener(view -> {
                if (mHolder.getAdapterPosition() >= 0 && mHolder.getAdapterPosition() < propertySearchQueryList.size())
                    onClickListener.onItemClick(mHolder.getAdapterPosition(), propertySearchQueryList.get(mHolder.getAdapterPosition())
                            , savedSearchInfos.get(mHolder.getAdapterPosition()), DELETE_OPERATION);
            });
            // A tap anywhere on the row reports SEARCH_OPERATION with the same position checks as
            // the delete button.
            mHolder.itemView.setOnClickListener(view -> {
                if (mHolder.getAdapterPosition() >= 0 && mHolder.getAdapterPosition() < propertySearchQueryList.size())
                    onClickListener.onItemClick(mHolder.getAdapterPosition(), propertySearchQueryList.get(mHolder.getAdapterPosition())
                            , savedSearchInfos.get(mHolder.getAdapterPosition()), SEARCH_OPERATION);
            });
            mHolder.setGravity();

        } else {
            final SavedSearchBaseHolder mHolder = (SavedSearchBaseHolder) holder;
            mHolder.bindData(savedSearchInfos.get(position),onClickListener);
            // This uses the bind position rather than the adapter position, which can differ while
            // list updates are pending.
            mHolder.setDataAdjacently(savedSearchInfos.get(position), propertySearchQueryList.get(position),
                    languageEnum, mContext, currencyUtils, areaUtils);
        }
    }


    /**
     * viewType is ignored; the single layout is chosen by isNewCardRev1, and the holder class
     * matches the cast in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isNewCardRev1) {
            return new SavedSearchBaseViewHolderRev1(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_search_new_rev_one, parent, false));
        } else {
            return new SavedSearchBaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_search, parent, false));
        }
    }

    /**
     * Removes the same index from both lists to keep them aligned, then notifyItemRemoved lets the
     * view animate that one row; an out-of-range position throws before anything is notified.
     */
    public void removeItem(int position) {
        this.propertySearchQueryList.remove(position);
        this.savedSearchInfos.remove(position);
        notifyItemRemoved(position);
    }

    public void setNewCardRev1(boolean newCardRev1) {
        isNewCardRev1 = newCardRev1;
    }


    /**
     * Swaps in the given list references without copying, and then rebinds every row; al1 and al2
     * must be index-aligned.
     */
    public void updateDataSet(ArrayList<SavedSearchInfo> al1, ArrayList<PropertySearchQueryModel> al2) {
        savedSearchInfos = al1;
        propertySearchQueryList = al2;
        notifyDataSetChanged();

    }


    /**
     * Does nothing unless both lists and both arguments are non-null. It rebuilds the
     * SavedSearchInfo from the query model using the current selected and default currency units,
     * area units and language, keeping the original search id.
     */
    public void updateSavedSearchItem(SavedSearchInfo savedSearchInfo, PropertySearchQueryModel propertySearchQueryModel) {
        if (propertySearchQueryList != null && propertySearchQueryModel != null && savedSearchInfo != null && savedSearchInfos != null) {
            SavedSearchInfo dummySavedSearchInfo = savedSearchInfo.toSavedSearchInfo(propertySearchQueryModel,
                    savedSearchInfo.getSearchId(),
                    currencyUtils.getSelectedCurrencyUnit(),
                    currencyUtils.getDefaultCurrencyUnit(), areaUtils.getStratDefaultAreaUnit(),
                    areaUtils.getApi6DefaultConversionUnit(),
                    languageEnum);
            // With no specific property type, the title falls back to the label of the parent
            // category; a parent id matching none of the three types leaves the title as
            // toSavedSearchInfo built it.
            if (propertySearchQueryModel.getPropertyType() == null) {
                if (propertySearchQueryModel.getTypeParentId() == PropertyTypeEnum.RESIDENTIAL.getTypeId(mContext)) {
                    dummySavedSearchInfo.setTypeTitle(mContext.getResources().getString(R.string.STR_RESIDENTIAL));
                } else if (propertySearchQueryModel.getTypeParentId() == PropertyTypeEnum.PLOTS.getTypeId(mContext)) {
                    dummySavedSearchInfo.setTypeTitle(mContext.getResources().getString(R.string.STR_PLOTS));
                } else if (propertySearchQueryModel.getTypeParentId() == PropertyTypeEnum.COMMERCIAL.getTypeId(mContext)) {
                    dummySavedSearchInfo.setTypeTitle(mContext.getResources().getString(R.string.STR_COMMERCIAL));
                }
            }

            // indexOf matches with SavedSearchInfo.equals, so the rebuilt object replaces
            // whichever existing entry compares equal to it; with no match the list is left
            // unchanged.
            int index = savedSearchInfos.indexOf(dummySavedSearchInfo);
            if (index != -1)
                savedSearchInfos.set(index, dummySavedSearchInfo);

            // Only this index is rebound; a replacement in savedSearchInfos above causes no redraw
            // unless the query model is also found here.
            index = propertySearchQueryList.indexOf(propertySearchQueryModel);
            if (index != -1) {
                propertySearchQueryList.set(index, propertySearchQueryModel);
                notifyItemChanged(index);
            }


        }

    }

    /**
     * position is the holder's adapter position at click time, and operation is DELETE_OPERATION
     * or SEARCH_OPERATION.
     */
    public interface OnClickListener {
        public void onItemClick(int position, PropertySearchQueryModel propertySearchQueryModel, SavedSearchInfo propertySearchInfo, String operation);
    }
}
