/*
 * Extends SavedSearchAdapter with an alternative row layout. When isNewCardRev1 is false, it
 * creates SavedSearchDeleteViewHolder rows from row_saved_search. After the base bind, taps on the
 * delete label and on the cell go to onClickListener with DELETE_OPERATION or SEARCH_OPERATION.
 * When the flag is true, both creation and binding are left entirely to the base class. Both
 * overrides test the same flag, so the holder type and the listener wiring stay paired.
 */
package com.ixrotor.main.browselisting.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bayut.bayuteg.R
import com.ixrotor.main.browselisting.ui.viewholders.SavedSearchDeleteViewHolder
import com.talrinia.browselisting.ui.SavedSearchAdapter
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.networking.models.api6.SavedSearchInfo

class SavedSearchesAdapter(context: Context, currencyUtils: CurrencyRepository,
                           areaUtils: AreaRepository, list: List<PropertySearchQueryModel>,
                           searchInfos: List<SavedSearchInfo>,
                           languageEnum: LanguageEnum, onClickListener: SavedSearchAdapter.OnClickListener) : SavedSearchAdapter(context, currencyUtils, areaUtils, list, searchInfos, languageEnum, onClickListener) {


    /**
     * The listeners read getAdapterPosition at click time, not the position passed to this bind,
     * so a row that has moved since binding reports its current index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (!isNewCardRev1) {
            (holder as? SavedSearchDeleteViewHolder)?.apply {
                tvDelete?.setOnClickListener {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onClickListener.onItemClick(holder.getAdapterPosition(), propertySearchQueryList[holder.getAdapterPosition()],
                                savedSearchInfos[holder.getAdapterPosition()], DELETE_OPERATION)
                    }
                }
                llCell?.setOnClickListener {
                    // savedSearchInfos is read at the same index as propertySearchQueryList, so it
                    // must be at least as long as that list.
                    if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < propertySearchQueryList.size) {
                        onClickListener.onItemClick(holder.getAdapterPosition(), propertySearchQueryList[holder.getAdapterPosition()],
                                savedSearchInfos[holder.getAdapterPosition()], SEARCH_OPERATION)
                    }
                }
                this.setGravity()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isNewCardRev1)
            super.onCreateViewHolder(parent, viewType)
        else
            SavedSearchDeleteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_saved_search, parent, false))
    }
}
