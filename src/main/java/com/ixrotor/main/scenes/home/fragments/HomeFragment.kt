/*
 * Extends MoreFragment navigation to open MyListingsActivityApp, and refreshes the user profile
 * before rerunning the logged-in view update.
 */
package com.ixrotor.main.scenes.home.fragments

import com.bayut.bayuteg.R
import com.ixrotor.main.views.fragments.MoreFragment
import com.talrinia.pm.extensions.openActivity
import com.talrinia.pm.mylistings.MyListingsActivityApp

class HomeFragment: MoreFragment() {

    override fun navigate(integer: Int?) {
        // The base handling always runs first, and this override only adds the my-listings case.
        super.navigate(integer)
        when (integer) {
            R.string.more_my_listings -> {
                requireActivity().openActivity(MyListingsActivityApp::class.java)
            }
        }
    }



    override fun updateProfileInfo() {
        viewModel.updateUserProfile {
            // No update runs if the fragment has no activity.
            activity?.runOnUiThread {
                onUserLoggedIn(false)
            }
        }
    }
}
