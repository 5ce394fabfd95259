/*
 * A listing row that holds story-ad property data and a loading flag, and maps a row index onto
 * one of three slots.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.PropertyInfo

class StoryAdsModel(): ListingRow(2, 0) {
    var isLoading: Boolean = false
    var propertyInfoList : ArrayList<PropertyInfo> = arrayListOf()

    /**
     * Replaces the list reference outright instead of copying entries into the existing list.
     */
    fun setPropInfo(propertyInfoList: ArrayList<PropertyInfo>){
        this.propertyInfoList = propertyInfoList
    }

    /**
     * For example, 5 gives 2, 1 gives 1, and 0 or any negative gives 0.
     */
    fun getStoryAdsPosition(position: Int): Int{
        return when{
            position >= POSITION_2 -> POSITION_2
            position == POSITION_1 -> POSITION_1
            else -> POSITION_0
        }
    }

    companion object{
        const val POSITION_0 = 0
        const val POSITION_1 = 1
        const val POSITION_2 = 2
    }
}
