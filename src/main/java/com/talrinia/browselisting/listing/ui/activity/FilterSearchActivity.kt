package com.talrinia.browselisting.listing.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.talrinia.browselisting.listing.model.QuickFilter
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.networking.models.api6.SavedSearchInfo

/**
 * Search screen opened from the lists (saved searches, favourites, details, trends). The filter,
 * the results and the map live in the hosted FilterSearchBaseFragment; the calls the child
 * fragments make on their activity are handed to it.
 */
open class FilterSearchActivity<VM : SearchResultsViewModelBase> : FilterSearchActivityRevision1<VM>() {

    /** The quick filter whose sheet is open on the results, null when none is. */
    var openedQuickFilter: QuickFilter? = null

    private val filterSearchBaseFragment: FilterSearchBaseFragment<*>?
        get() = supportFragmentManager.fragments.lastOrNull { it is FilterSearchBaseFragment<*> } as? FilterSearchBaseFragment<*>

    val isFilterFragmentOnTop: Boolean
        get() = filterSearchBaseFragment?.isFilterFragmentOnTop ?: false

    override fun onResume() {
        super.onResume()
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onPause() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onPause()
    }

    private val backStackListener by lazy { FilterSearchBackStackListener(this) }

    /** Back from the results or the filter; without a hosted search the screen is closed. */
    fun onClose(view: View?) {
        val fragment = filterSearchBaseFragment
        if (fragment != null) {
            fragment.onClose(view)
        } else {
            finish()
        }
    }

    /** Save button of the results: offers to save the current search. */
    fun onSave() {
        filterSearchBaseFragment?.let {
            it.logSaveSearchDialogOpenEvent()
            it.openAlertDialog()
        }
    }

    fun loadBrowseByCategoryData(fragment: Fragment) {
        fragment.context?.let { viewModel.loadBrowseByCategoryData(it) }
    }

    fun pushImpressionPagewise(propertySearchQueryModel: PropertySearchQueryModel?, results: List<PropertyInfo>?) {
        filterSearchBaseFragment?.pushImpression(propertySearchQueryModel, results, false)
    }

    fun pushImpressionStoriesPagewise(
        propertySearchQueryModel: LiveData<PropertySearchQueryModel>,
        results: List<PropertyInfo>
    ) {
        filterSearchBaseFragment?.pushImpressionStories(propertySearchQueryModel.value, results)
    }

    fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, animate: Boolean) {
        filterSearchBaseFragment?.replaceFragment(fragment, tag, addToBackStack, animate)
    }

    companion object {

        @JvmStatic
        fun handleBackStackChange(activity: FilterSearchActivity<*>) {
            activity.filterSearchBaseFragment?.let { FilterSearchBaseFragment.notifyBackStackChanged(it) }
            if (!activity.isFilterFragmentOnTop) {
                activity.openedQuickFilter = null
            }
        }

        private fun getIntent(
            activity: Activity?,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isMapSearchOn: Boolean?,
            showClearMenu: Boolean,
            showFilterMenu: Boolean,
            savedSearchInfo: SavedSearchInfo?,
            savedSearchClassName: String?,
            pageName: String?,
            className: Class<out FilterSearchActivity<*>>
        ): Intent {
            // Previously applied filters are not offered again on a search opened from a list.
            FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS = false
            return Intent(activity, className).apply {
                putExtra("propertySearchQueryModel", propertySearchQueryModel)
                putExtra("SAVE_SEARCH_INFO", savedSearchInfo)
                putExtra(FilterSearchActivityRevision1.SCREEN_NAME, savedSearchClassName)
                putExtra(FilterSearchActivityRevision1.isToOpenResultScreenKey, isMapSearchOn)
                putExtra(FilterSearchActivityRevision1.isToAllowOpenFilterKey, showClearMenu)
                putExtra(FilterSearchActivityRevision1.isToSimpleAnimateKey, showFilterMenu)
                putExtra(FilterSearchActivityRevision1.FLOW_TYPE, pageName)
                if (propertySearchQueryModel == null) {
                    putExtra(FilterSearchActivityRevision1.GO_BACK_TO_HOME, true)
                }
            }
        }

        /** Opens the search from a fragment; the result comes back to it under requestCode. */
        @JvmStatic
        fun open(
            activity: Fragment,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isMapSearchOn: Boolean?,
            showClearMenu: Boolean,
            showFilterMenu: Boolean,
            searchCount: SavedSearchInfo?,
            savedSearchClassName: String?,
            requestCode: Int,
            pageName: String?,
            className: Class<out FilterSearchActivity<*>>
        ) {
            val intent = getIntent(
                activity.activity, propertySearchQueryModel, isMapSearchOn, showClearMenu,
                showFilterMenu, searchCount, savedSearchClassName, pageName, className
            )
            activity.startActivityForResult(intent, requestCode)
        }

        /** Opens the search from an activity. */
        @JvmStatic
        fun open(
            activity: Activity,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isMapSearchOn: Boolean?,
            showClearMenu: Boolean,
            showFilterMenu: Boolean,
            savedSearchInfo: SavedSearchInfo?,
            savedSearchClassName: String?,
            isFromActivityLog: Boolean,
            pageName: String?,
            className: Class<out FilterSearchActivity<*>>?
        ) {
            open(
                activity, propertySearchQueryModel, isMapSearchOn, showClearMenu, showFilterMenu,
                false, savedSearchInfo, savedSearchClassName, isFromActivityLog, pageName, className
            )
        }

        /** Opens the search from an activity, on the map when shouldOpenMap is set. */
        @JvmStatic
        fun open(
            activity: Activity,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isMapSearchOn: Boolean?,
            showClearMenu: Boolean,
            showFilterMenu: Boolean,
            shouldOpenMap: Boolean,
            savedSearchInfo: SavedSearchInfo?,
            savedSearchClassName: String?,
            isFromActivityLog: Boolean,
            pageName: String?,
            className: Class<out FilterSearchActivity<*>>?
        ) {
            val intent = getIntent(
                activity, propertySearchQueryModel, isMapSearchOn, showClearMenu, showFilterMenu,
                savedSearchInfo, savedSearchClassName, pageName, className ?: FilterSearchActivity::class.java
            )
            intent.putExtra(FilterSearchActivityRevision1.SHOULD_OPEN_MAP, shouldOpenMap)
            intent.putExtra(FilterSearchActivityRevision1.IS_FROM_ACTIVITY_LOG, isFromActivityLog)
            activity.startActivityForResult(intent, FilterSearchActivityRevision1.FILTER_LOGIN)
        }
    }
}
