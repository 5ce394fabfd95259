package com.talrinia.pm.mylistings.fragments

import android.app.Activity
import android.content.Intent
import com.talrinia.pm.R
import com.talrinia.pm.mylistings.MyListingsActivityApp
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModel
import com.talrinia.pm.ui.fragment.AdManagementBaseFragment

/**
 * The user's listings for one status at a time. The status comes from the host's
 * MyListingsActivityApp.STATUS_SLUG argument; without one, active listings are loaded.
 */
open class MyListingsFragment<VM : MyListingsViewModel> : AdManagementBaseFragment<VM>() {

    companion object {
        const val REQUEST_CODE_OPEN_SELLER_DETAIL_ACTIVITY = 1002
    }

    /**
     * Whether the signed-in user has a package; the host sets it before adding the fragment.
     */
    var packageUser: Boolean = false

    override fun getLayoutRes(): Int = R.layout.fragment_my_listings

    /**
     * A slug given by the host counts as a deep link, so the request falls back to it rather than
     * to "active" while no other status is picked.
     */
    override fun initAdStatusToLoadOnLaunch() {
        val statusSlug = arguments?.getString(MyListingsActivityApp.STATUS_SLUG)
        viewModel.fromDeepLink = !statusSlug.isNullOrEmpty()
        viewModel.defaultSlugStatus = statusSlug
        setAdStatus(statusSlug ?: MyListingsViewModel.defaultStatusSlug)
    }

    /**
     * A successful return from an opened listing or seller detail screen reloads the list, as the
     * listing may have changed there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == MyListingsActivityApp.REQUEST_CODE_OPEN_ACTIVITY || requestCode == REQUEST_CODE_OPEN_SELLER_DETAIL_ACTIVITY)) {
            loadPropertiesWithProgressBar()
        }
    }
}
