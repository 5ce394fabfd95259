package com.ixrotor.main.views.activities

import android.app.Activity
import android.content.Intent
import com.ixrotor.main.views.fragments.BlogWebViewFragment
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Shows a blog page inside an in-app web view.
 */
class BlogActivity : BaseWebViewActivity() {

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_BLOG.value
    }

    companion object {
        /**
         * The url and title go into the intent extras that BaseWebViewActivity reads; the result
         * comes back under requestCode.
         */
        fun open(activity: Activity?, title: String, url: String, requestCode: Int) {
            if (activity == null) return
            val intent = Intent(activity, BlogActivity::class.java)
            intent.putExtra(URL_TO_LOAD, url)
            intent.putExtra(WEBPAGE_TITLE, title)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getWebContentHolderFragment(url: String?, title: String?): BlogWebViewFragment? {
        return BlogWebViewFragment.getInstance(url, title)
    }
}
