package com.ixrotor.main.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ixrotor.main.browselisting.ui.BrowseListingFragment
import com.talrinia.browselisting.detail.ui.adapter.SwipeablePropertyAdapter
import com.talrinia.common.model.PropertyInfo

class SwipeablePropertyPagerAdapter(
    fm: FragmentManager,
    propertyInfoList: MutableList<PropertyInfo>,
    private var bundle: Bundle,
    private var initialPosition: Int = 0
) : SwipeablePropertyAdapter(fm, propertyInfoList, bundle,initialPosition) {

    /**
     * Each swiped page in this pager shows an BrowseListingFragment; the list, bundle and start
     * position are handled by the parent adapter.
     */
    override fun getPropertyDetailFragment(): Fragment {
        return BrowseListingFragment()
    }
}
