/*
 * Hosts the user's listings screen, which needs a signed-in user. On creation it either starts the
 * auth flow or puts MyListingsFragmentApp in the container. The login result comes back to
 * onActivityResult, which shows the fragment on success and finishes the activity otherwise; a
 * dismissed login request also finishes it. Results from screens the fragment opens are passed on
 * to it only when they come back RESULT_OK.
 */
package com.talrinia.pm.mylistings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.pm.R
import com.talrinia.pm.mylistings.fragments.MyListingsFragment
import com.talrinia.pm.mylistings.fragments.MyListingsFragmentApp
import com.talrinia.pm.mylistings.viewmodels.MyListingsViewModelApp

class MyListingsActivityApp : BaseActivity<MyListingsViewModelApp, ViewDataBinding>() {
    companion object {
        /**
         * Request code for activities opened from this screen; RESULT_OK results under it are
         * passed on to the hosted fragment.
         */
        const val REQUEST_CODE_OPEN_ACTIVITY = 1001
        /**
         * Bundle key under which setupFragment hands the status slug to the fragment.
         */
        const val STATUS_SLUG = "statusSlug"
        // The auth contract starts the sign-in under 223344 (AuthContractImpl.launchAuthFlow); its result comes back under that code.
        const val REQUEST_CODE_LOGIN = 223344
        const val SCREEN_NAME = "my_listing"

        fun open(context: Context) {
            val intent = Intent(context, MyListingsActivityApp::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Leaving the login prompt without signing in closes the screen instead of showing the
     * listings.
     */
    override fun onLoginRequestDismissed() {
        navigateToNormalHomeScreen()
    }

    private fun navigateToNormalHomeScreen() {
        finish()
    }

    override fun getViewModel(): Class<MyListingsViewModelApp> {
        return MyListingsViewModelApp::class.java
    }

    override fun getFirebaseScreenName() = MyListingsActivityApp.SCREEN_NAME

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_listings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if user is not logged in.
        if (!viewModel.userManagerContract.isUserLoggedIn()) {
            viewModel.authContract.launchAuthFlow(this, Bundle())
        } else {
            setupFragment()
        }
    }

    private fun setupFragment() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val fragment = MyListingsFragmentApp()

        // take the status slug from the deep link, else from the intent extra
        var dataString = intent?.data?.getQueryParameter("q[status_slug_eq]")
        // A non-empty deep-link query value wins; an empty or missing one falls back to the extra.
        // An intent with neither passes a null slug to the fragment.
        if (dataString.isNullOrEmpty()) {
            dataString = intent.getStringExtra("STATUS_SLUG_ARG")
        } else {
            dataString = intent?.data?.getQueryParameter("q[status_slug_eq]")
        }

        fragment.arguments = Bundle().apply {
            putString(MyListingsActivityApp.STATUS_SLUG, dataString)
        }
        // pass package user status
        fragment.packageUser = viewModel.isPackageUser()
        // replace leaves only this fragment in the container, so calling setupFragment again swaps
        // in a fresh one.
        transaction.replace(R.id.container_fragment, fragment)
        transaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MyListingsActivityApp.REQUEST_CODE_LOGIN) {
            // RESULT_OK after sign-in shows the listings; any other result code, including a
            // cancel, finishes the activity.
            if (resultCode == Activity.RESULT_OK) {
                setupFragment()
            } else {
                navigateToNormalHomeScreen()
            }
        } else if (resultCode == Activity.RESULT_OK &&
            (requestCode == MyListingsActivityApp.REQUEST_CODE_OPEN_ACTIVITY || requestCode == MyListingsFragment.REQUEST_CODE_OPEN_SELLER_DETAIL_ACTIVITY)) {
            // This is null if setupFragment has not run yet, and then the result is dropped.
            val fragment = supportFragmentManager.findFragmentById(R.id.container_fragment)
            fragment?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
