/*
 * Supplies a web-view activity for mortgage pages on top of BaseWebViewActivity. It fills in a
 * default title when none is given, hosts the page in a MortgageWebViewFragmentBase and forwards
 * activity results to that fragment. The companion builds intents for any subclass and launches
 * them for a result from an activity or a fragment.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.R
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.base.BaseWebViewFragment

open class MortgageActivityBase : BaseWebViewActivity() {

    override fun getWebContentHolderFragment(urlToLoad: String, title: String?): BaseWebViewFragment<*, *> {
        // TextUtils.isEmpty treats null and an empty string alike, so either one gets the default
        // mortgage title string.
        val titleText = if (TextUtils.isEmpty(title)) getString(R.string.title_mortgage_str) else title
        return MortgageWebViewFragmentBase.getInstance(urlToLoad, titleText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the fragment react to results of activities it launched, such as
        // reloading after the home-loan calculator screen returns OK.
        baseWebViewFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    open fun getMortgageClass(): Class<out MortgageActivityBase> {
        return MortgageActivityBase::class.java
    }

    companion object {
        const val REQUEST_CODE_MY_SUBSCRIPTION: Int = 0xD7
        const val REQUEST_CODE_SUNSHINE_PAYMENT: Int = 0xD8
        /**
         * className lets a subclass launch itself. The extras use the BaseWebViewActivity keys.
         */
        fun getIntent(context: Context, title: String?, url: String?, className: Class<out MortgageActivityBase>): Intent {
            val intent = Intent(context, className)
            intent.putExtra(BaseWebViewActivity.URL_TO_LOAD, url)
            intent.putExtra(BaseWebViewActivity.WEBPAGE_TITLE, title)
            return intent
        }

        fun open(activity: Activity, title: String?, url: String?, requestCode: Int, className: Class<out MortgageActivityBase>) {
            activity.startActivityForResult(getIntent(activity, title, url, className), requestCode)
        }

        /**
         * requireContext throws if the fragment is not attached, so this must be called while it
         * is added.
         */
        fun open(fragment: Fragment, title: String?, url: String?, requestCode: Int, className: Class<out MortgageActivityBase>) {
            val intent = getIntent(fragment.requireContext(), title, url, className)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
