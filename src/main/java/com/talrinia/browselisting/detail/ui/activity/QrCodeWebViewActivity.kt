/*
 * Opens a web page inside the shared web-view screen, using QrCodeWebViewFragment to hold the
 * content. open() passes the URL and the title under the base class's extra keys.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent

import com.talrinia.browselisting.detail.ui.fragment.QrCodeWebViewFragment
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

class QrCodeWebViewActivity : BaseWebViewActivity() {

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_WEB_CONTENT.value
    }

    /**
     * Builds the fragment that holds the page for the given URL and title.
     */
    override fun getWebContentHolderFragment(url: String, title: String): QrCodeWebViewFragment {
        return QrCodeWebViewFragment.getInstance(url, title)
    }

    companion object {
        fun open(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, QrCodeWebViewActivity::class.java)
            intent.putExtra(BaseWebViewActivity.URL_TO_LOAD, url)
            intent.putExtra(BaseWebViewActivity.WEBPAGE_TITLE, title)
            activity.startActivity(intent)
        }

    }
}
