/*
 * Hosts one fragment, chosen by an integer type in the launching intent; most choices are
 * full-screen web pages and a few are native screens. The companion open functions build that
 * intent: one carries a type, an optional data bundle and an optional search model, and the other
 * carries only a URL and a title. onCreate reads the type and the bundle, fetchFragment maps them
 * to a fragment, and the result replaces whatever the container view holds.
 */
package com.ixrotor.main.views.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import android.view.View
import com.bayut.bayuteg.R
import com.ixrotor.main.floorplan.ui.fragments.FloorPlanHomeFragment
import com.ixrotor.main.views.fragments.ApiFailuresFragment
import com.ixrotor.main.views.fragments.ContactUsFragment
import com.ixrotor.main.views.fragments.DrawerWebViewFragment
import com.ixrotor.main.views.fragments.HumbuckerConfigFragment
import com.ixrotor.main.views.fragments.ManageAlertsFragment2
import com.ixrotor.main.views.fragments.OvationLeadsFragment
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ApiUtilsBase

class ContainerActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    /**
     * This is resolved lazily on its first use in onCreate, after super.onCreate. Only its id is
     * used, as the target of the fragment transaction.
     */
    private val fragmentContainer: View by lazy {
        findViewById(com.talrinia.login.R.id.fragment_container)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_container
    }

    override fun getFirebaseScreenName() = ""

    override fun getViewModel() = BaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt yields 0 when extras exist but lack FRAGMENT_TYPE, and the safe call gives null
        // only when the intent has no extras. Neither value matches a constant, so both fall to
        // the else branch.
        val fragmentType = intent.extras?.getInt(FRAGMENT_TYPE)
        val data = intent.extras?.getBundle(FRAGMENT_DATA)

        val fragment = fetchFragment(fragmentType, data)
        // onCreate does not check savedInstanceState, so on recreation it builds and replaces the
        // fragment again.
        supportFragmentManager.beginTransaction().apply {
            replace(fragmentContainer.id, fragment)
            commit()
        }
    }

    private fun fetchFragment(fragmentType: Int?, data: Bundle?): BaseFragment<*, *> {
        val instance: BaseFragment<*, *> = when (fragmentType) {
            OVATION_LEADS -> OvationLeadsFragment()
            FLOOR_PLAN -> FloorPlanHomeFragment()
            CONTACT_US -> ContactUsFragment()
            ABOUT_US -> {
                val url = getString(com.bayut.bayuteg.R.string.about_us_url)
                val title = getString(com.bayut.bayuteg.R.string.about_us)
                DrawerWebViewFragment.getInstance(url, title)
            }
            MANAGE_ALERTS -> {
                // The search model is read straight from the intent under SEARCH_MODEL, not from
                // data. It is null when open was called without one.
                val searchModel = intent.getParcelableExtra<PropertySearchQueryModel>(SEARCH_MODEL)
                ManageAlertsFragment2.newInstance(searchModel)
            }
            PRIVACY_POLICY -> {
                val url = getString(com.bayut.bayuteg.R.string.privacy_policy_url)
                val title = getString(com.bayut.bayuteg.R.string.more_privacy_policy)
                DrawerWebViewFragment.getInstance(url, title)
            }

            BAYUT_AWARDS -> {
                val url = getString(com.bayut.bayuteg.R.string.bayut_awards_url)
                val title = getString(com.bayut.bayuteg.R.string.bayut_awards)
                DrawerWebViewFragment.getInstance(url, title)
            }
            PROPERTY_AWARDS -> {
                // A URL passed in data takes priority; otherwise the remote-config value under
                // property_awards_url is used.
                var url = data?.getString(URL)

                if(url == null)
                    url = viewModel.firebaseRemoteConfig().getString("property_awards_url")

                // The app marker is appended at most once. A URL that already contains ?v=app
                // passes through unchanged, and any other URL gets it added at the end.
                if (!url.contains("?v=app")) {
                    url += "?v=app"
                }
                val title = getString(com.bayut.bayuteg.R.string.property_awards_2022)
                DrawerWebViewFragment.getInstance(url, title)
            }
            B3DXB -> {
                val url = getString(com.bayut.bayuteg.R.string.STR_b3dxb_URL)
                val title = getString(com.bayut.bayuteg.R.string.B3DXB_2022)
                DrawerWebViewFragment.getInstance(url, title)
            }
            API_FAILURES -> ApiFailuresFragment()
            // The URL from data is used as it is, so it is null when the caller gave none; the
            // title is the app name.
            HACKS -> DrawerWebViewFragment.getInstance(data?.getString(URL), getString(com.talrinia.pm.R.string.app_name))
            HUMBUCKER_CONFIG -> HumbuckerConfigFragment()
            else -> {
                val title: String = data?.getString(TITLE) ?: getString(com.talrinia.pm.R.string.app_name)
                val url = data?.getString(URL) ?: ApiUtilsBase.getApi7BaseUrl()
                DrawerWebViewFragment.getInstance(url, title)
            }
        }
        // The data bundle is attached only when the chosen fragment already has an arguments
        // bundle. For a fragment created without arguments, the safe call skips the put.
        instance.arguments?.putBundle(FRAGMENT_DATA, data)
        return instance
    }

    companion object {
        private const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        private const val FRAGMENT_DATA = "FRAGMENT_DATA"
        private const val SEARCH_MODEL = "SEARCH_MODEL"
        private const val TITLE = "title"
        private const val URL = "url"

        /**
         * These are the public type codes accepted by open. fetchFragment matches on the value, so
         * each code must stay unique.
         */
        const val FLOOR_PLAN = 1
        const val CONTACT_US = 2
        const val ABOUT_US = 3
        const val MANAGE_ALERTS = 4
        const val PRIVACY_POLICY = 5
        const val B3DXB = 6
        const val PROPERTY_AWARDS = 7
        const val BAYUT_AWARDS = 11
        const val API_FAILURES = 9
        const val HACKS = 10
        const val OVATION_LEADS = 12
        const val HUMBUCKER_CONFIG = 13

        fun open(
            activity: Activity,
            type: Int,
            data: Bundle? = null,
            model: PropertySearchQueryModel? = null
        ) {
            val intent = Intent(activity, ContainerActivity::class.java)
                .apply {
                    putExtra(FRAGMENT_TYPE, type)
                    putExtra(FRAGMENT_DATA, data)
                    putExtra(SEARCH_MODEL, model)
                }
            activity.startActivity(intent)
        }

        /**
         * This overload sets no FRAGMENT_TYPE, so the receiving onCreate reads 0 and shows the url
         * in a web view under the given title. Nothing happens when context is null.
         */
        fun open(context: Context?, url: String, title: String) {
            context?.apply {
                val data = bundleOf(URL to url, TITLE to title)
                val intent = Intent(this, ContainerActivity::class.java)
                    .apply {
                        putExtra(FRAGMENT_DATA, data)
                    }
                startActivity(intent)
            }
        }
    }
}
