/*
 * Builds and starts web-view screens of this activity type or any subclass. Each screen gets a
 * URL, a title and an origin tag, and is started for a result. The activity uses its
 * baseWebViewFragment as the content holder. Activity results go to the superclass first and are
 * then forwarded to that fragment.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.base.BaseWebViewFragment

@Suppress("UNCHECKED_CAST")
open class PlotFinderActivityBase : BaseWebViewActivity() {

    companion object {
        const val INTERACTED_FROM = "interacted_from"

        /**
         * className lets callers launch a subclass; the URL and title go under
         * BaseWebViewActivity's extra keys, the origin under INTERACTED_FROM.
         */
        fun getIntent(
            context: Context,
            title: String?,
            url: String?,
            interactedFrom: String,
            className: Class<out PlotFinderActivityBase>
        ): Intent {
            val intent = Intent(context, className)
            intent.putExtra(BaseWebViewActivity.URL_TO_LOAD, url)
            intent.putExtra(BaseWebViewActivity.WEBPAGE_TITLE, title)
            intent.putExtra(INTERACTED_FROM, interactedFrom)

            return intent
        }

        /**
         * Started for a result, so the calling activity gets requestCode back in its own
         * onActivityResult.
         */
        fun open(
            activity: Activity, title: String?, url: String?, interactedFrom: String, requestCode: Int,
            className: Class<out PlotFinderActivityBase>
        ) {
            activity.startActivityForResult(
                getIntent(
                    activity,
                    title,
                    url,
                    interactedFrom,
                    className
                ), requestCode
            )
        }
    }

    override fun getFirebaseScreenName(): String? {
        return null
    }

    /**
     * Open so subclasses can name their own class; by default it returns this base class.
     */
    open val plotFinderClass: Class<out PlotFinderActivityBase>?
        get() = PlotFinderActivityBase::class.java

    /**
     * title and url are not used here; the holder is whatever baseWebViewFragment currently holds.
     */
    override fun getWebContentHolderFragment(title: String?, url: String?): BaseWebViewFragment<*, *> {
        return baseWebViewFragment
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The safe call skips forwarding when no fragment is held.
        baseWebViewFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
