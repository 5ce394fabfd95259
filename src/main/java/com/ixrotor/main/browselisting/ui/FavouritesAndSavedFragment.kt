/*
 * Hosts the favourites and saved searches tabs on a shared base fragment, giving it the view model
 * class, the two tab fragment classes and a white status bar. Once the view exists, the error
 * view's retry button refreshes every pager tab when online, which then hides the error. Each time
 * the fragment is shown again, it logs a page view for the tab the tab state helper reports, so
 * appBaseViewModel must be set before then.
 */
package com.ixrotor.main.browselisting.ui

import android.os.Bundle
import android.view.View
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.SavedTabViewModel2
import com.talrinia.browselisting.enums.FavouriteSavedTabsEnum
import com.talrinia.browselisting.ui.fragments.FavouritesAndSavedSearchFragmentBase
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.ErrorViewHelper
import com.talrinia.common.util.InsetHelper
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R

class FavouritesAndSavedFragment : FavouritesAndSavedSearchFragmentBase<SavedTabViewModel2>() {
    override fun getViewModel(): Class<SavedTabViewModel2> = SavedTabViewModel2::class.java
    lateinit var appBaseViewModel: MainViewModel
    override fun getStatusBarBgColor(): Int {
        return com.bayut.bayuteg.R.color.white
    }
    companion object {
        @JvmStatic
        fun newInstance(tabsEnum: FavouriteSavedTabsEnum): FavouritesAndSavedFragment{
            val args:Bundle=Bundle()
            args.putSerializable("default_tab",tabsEnum)
            args.putSerializable("show_save_search", false)
            val fav: FavouritesAndSavedFragment=FavouritesAndSavedFragment()
            fav.arguments = args
            return fav
        }

    }
    private var errorContainer: View? = null

    /**
     * True while the saved searches tab is the one shown; the favourites list clears it when it
     * resumes, so its page view is logged for the favourites tab.
     */
    var isSavedSearchTab: Boolean = false
    private fun hideNoInternetError() {
        errorContainer?.visibility = View.GONE;
        errorViewHelper.setErrorViewVisibility(View.GONE);
        errorViewHelper.setActionButtonVisibility(View.GONE);


    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            tabStateHelper?.let {
                // Index 0 logs the favourites page and any other index logs the saved search page;
                // with no tab state helper, nothing is logged.
                if (it.propertyTypeIndex==0){
                    appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_FAVORITES, null, null)
                }else{
                    appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_SAVED_SEARCH, null, null)
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetHelper.applyInsetPadding(view, true, false, consume = false)
        super.onViewCreated(view, savedInstanceState)
        errorContainer = view.findViewById(R.id.constraint_error_container)
        errorViewHelper = ErrorViewHelper(view)
        // A retry tap does nothing while offline, so the error stays until a tap made with a
        // connection.
        errorViewHelper?.setActionButtonListener { v ->
            if (viewModel.isConnectedToInternet()) {
                refreshData()
            }
        }
        // The back button is visible only when this flag is on, but its click handler is attached
        // either way.
        backBtn?.visibility = if (viewModel.isTruEstimateBottomNavEnabled()) View.VISIBLE else View.GONE
        backBtn.setSafeClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Refreshes favourites lists with true and saved search fragments, skipping any other tab. The
     * error is hidden only if the pager holds at least one fragment, so an empty pager leaves it
     * showing.
     */
    fun refreshData() {
        val pagerFragments = this.pagerFragments
        pagerFragments
                .forEach {
                    if (it is FavouritesListFragment) {
                        it.refreshData(true)
                    }
                    if (it is SavedSearchLoginFragment) {
                        it.refreshData()
                    }
                }

        if (pagerFragments.isNotEmpty()) {
            hideNoInternetError()
        }
    }

    override fun getFavourites(): Class<out FavouritesListFragment> {
        return FavouritesListFragment::class.java
    }

    override fun getSavedSearchClass(): Class<out SavedSearchLoginFragment> {
        return SavedSearchLoginFragment::class.java
    }




}
