package com.ixrotor.main.views

import android.app.Activity
import android.content.Intent
import com.ixrotor.main.views.fragments.GuidesWebViewFragment
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.analytics.PageNamesEnum

/**
 * Shows the area, building and school guides inside an in-app web view.
 */
class GuidesWebViewActivity : BaseWebViewActivity() {

    override fun getFirebaseScreenName(): String {
        return when (intent.getIntExtra(GUIDE_TYPE, 0)) {
            2 -> PageNamesEnum.PAGE_BUILDING_GUIDE.value
            3 -> PageNamesEnum.PAGE_SCHOOL_GUIDE.value
            else -> PageNamesEnum.PAGE_AREA_GUIDE.value
        }
    }

    companion object {
        /** Which guide is shown: 1 area, 2 building, 3 school. */
        private const val GUIDE_TYPE = "guide_type"

        /**
         * The url and title go into the intent extras that BaseWebViewActivity reads. With a
         * requestCode the result comes back under it; without one the screen is just started.
         */
        fun open(activity: Activity?, title: String, url: String, guideType: Int, requestCode: Int = -1) {
            if (activity == null) return
            val intent = Intent(activity, GuidesWebViewActivity::class.java)
            intent.putExtra(URL_TO_LOAD, url)
            intent.putExtra(WEBPAGE_TITLE, title)
            intent.putExtra(GUIDE_TYPE, guideType)
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }

    override fun getWebContentHolderFragment(url: String?, title: String?): GuidesWebViewFragment? {
        return GuidesWebViewFragment.getInstance(url, title)
    }
}
