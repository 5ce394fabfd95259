/*
 * A screen built on BaseWebViewActivity. The companion's open method starts it with the URL and
 * page title as intent extras. The activity then supplies a CampaignWebViewFragment as the content
 * holder and a fixed analytics screen name.
 */
package com.ixrotor.main.views.activities

import android.app.Activity
import android.content.Intent

import com.bayut.bayuteg.R
import com.ixrotor.main.views.fragments.CampaignWebViewFragment
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Generic WebContentActivity, which opens the passed in URL inside an in-app web view.
 */

class WebContentActivity : BaseWebViewActivity() {

    override fun getFirebaseScreenName(): String {
        // Every instance reports the same web content page name, whatever URL it loads.
        return PageNamesEnum.PAGE_WEB_CONTENT.value
    }

    companion object {
        fun open(activity: Activity, url: String, title: String) {
            val intent = Intent(activity, WebContentActivity::class.java)
            // The extras are read under the URL_TO_LOAD and WEBPAGE_TITLE keys, so both sides must
            // use these constants.
            intent.putExtra(URL_TO_LOAD, url)
            intent.putExtra(WEBPAGE_TITLE, title)
            activity.startActivity(intent)
        }
    }

    override fun getWebContentHolderFragment(url: String?, title: String?): CampaignWebViewFragment? {
        // The fragment gets the passed URL, and its title comes from the campaigns_title string
        // resource.
        return CampaignWebViewFragment.getInstance(url, getString(R.string.campaigns_title))
    }
}
