/*
 * A screen for packages that sets up a snackbar helper on the root view and a back button that
 * closes it. The companion constants give tab counts, tab indexes, a request code and an extra key
 * for use by callers and fragments.
 */
package com.talrinia.pm.ui.activity

import android.os.Bundle
import android.view.View

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.databinding.ActivityPackagesBinding
import com.talrinia.pm.viewmodel.PackagesViewModel

open class PackagesActivity : BaseActivity<PackagesViewModel, ActivityPackagesBinding>() {

    /**
     * Set in onCreate, so calling showSnackbar before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var customErrorSnackHelper: CustomErrorSnackHelper

    companion object {
        /**
         * TAG doubles as the analytics screen name returned below.
         */
        private const val TAG = "PACKAGES_SCREEN"

        const val TABS_COUNT = 2

        const val PACKAGES_FRAGMENT_INDEX = 0
        const val ADDONS_FRAGMENT_INDEX = 1

        const val ADDONS_TAB_COUNT_ONLY = 1

        const val REQUEST_CODE_OPEN_QUOTA_PAYMENT_CHECKOUT_SCREEN = 2322

        const val PACKAGE_SLUG = "package_slug"
    }

    override fun getViewModel(): Class<out PackagesViewModel> {
        return PackagesViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        return TAG
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_packages
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView: View = binding.root
        customErrorSnackHelper =
            CustomErrorSnackHelper(decorView, false, 3000, false)
        // Callbacks are wired after the snack helper exists, once the binding is available.
        setUpCallbacks()
        observeLiveData()
    }

    fun showSnackbar(msg: String) {
        customErrorSnackHelper.showSnack(msg)
    }

    private fun observeLiveData() {
    }

    private fun setUpCallbacks() {
        // With no binding, the back button is left unwired.
        if (binding == null) {
            return
        }
        binding!!.ivBack?.setOnClickListener { view: View? ->
            finish()
        }
    }
}
