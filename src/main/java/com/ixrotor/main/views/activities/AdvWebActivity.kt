package com.ixrotor.main.views.activities

import com.ixrotor.main.views.fragments.WebViewFragment
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Opens the URL passed in the intent extras (url_to_load, title) inside the general in-app web
 * view. BaseWebViewActivity.open starts this screen by its class name.
 */
class AdvWebActivity : BaseWebViewActivity() {

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_WEB_CONTENT.value
    }

    override fun getWebContentHolderFragment(url: String?, title: String?): BaseWebViewFragment<*, *>? {
        return WebViewFragment.getInstance(url, title)
    }
}
