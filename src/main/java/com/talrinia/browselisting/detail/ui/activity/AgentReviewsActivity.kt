package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import com.talrinia.browselisting.detail.ui.fragment.AgentReviewFragment
import com.talrinia.common.base.BaseWebViewActivity

/**
 * Shows an agent's reviews page, or the leave-a-review page, in a web view; the title and the
 * URL come in the intent.
 */
open class AgentReviewsActivity : BaseWebViewActivity() {

    override fun getWebContentHolderFragment(urlToLoad: String, title: String): AgentReviewFragment {
        return AgentReviewFragment.getInstance(urlToLoad, title)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseWebViewFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    companion object {
        /**
         * Opens the given reviews activity class; nothing opens without an activity.
         */
        @JvmStatic
        fun open(
            activity: Activity?,
            title: String?,
            url: String?,
            className: Class<out AgentReviewsActivity?> = AgentReviewsActivity::class.java
        ) {
            activity ?: return
            val intent = Intent(activity, className)
            intent.putExtra(URL_TO_LOAD, url)
            intent.putExtra(WEBPAGE_TITLE, title)
            activity.startActivity(intent)
        }
    }
}
