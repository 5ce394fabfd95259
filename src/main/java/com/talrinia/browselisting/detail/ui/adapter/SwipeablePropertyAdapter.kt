/*
 * Feeds a swipeable pager of property detail pages, with one fragment for each PropertyInfo in the
 * list. Each fragment comes from getPropertyDetailFragment and gets the shared bundle plus its own
 * position, property and initial-page flag as arguments. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package com.talrinia.browselisting.detail.ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.talrinia.browselisting.detail.ui.fragment.PropertyDetailFragment
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.model.PropertyInfo

/**
 * @param propertyInfoList the list of property infos serve as part of a whole set
 * @param bundle will be carried to all fragments created by this adapter
 */
open class SwipeablePropertyAdapter(
    fm: FragmentManager,
    var propertyInfoList: List<PropertyInfo>,
    private val bundle: Bundle,
    private val initialPosition: Int = 0,
) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getItem(position: Int): Fragment =
        getPropertyDetailFragment().apply {
            // The shared bundle is copied first, so the per-page keys below override any keys of
            // the same name in it.
            arguments = Bundle().apply {
                putAll(bundle)
                putInt("property_info_list_position", position)
                putParcelable("propertyInfo", propertyInfoList[position])
                // True only for the page whose index equals initialPosition: with initialPosition
                // 2, only the third page gets true.
                putBoolean(
                    "IS_INITIAL_FRAGMENT",
                    initialPosition == position,
                )
            }
        } as PropertyDetailFragment<DetailActivityViewModelBase>

    override fun getCount(): Int = propertyInfoList.size

    /**
     * Subclasses may override this, but getItem casts the result to PropertyDetailFragment, so it
     * must return one.
     */
    open fun getPropertyDetailFragment(): Fragment {
        return PropertyDetailFragment<DetailActivityViewModelBase>()
    }

    fun updatePropertyInfoList(propertyInfoList: List<PropertyInfo>) {
        this.propertyInfoList = propertyInfoList as MutableList<PropertyInfo>
        notifyDataSetChanged()
    }
}
