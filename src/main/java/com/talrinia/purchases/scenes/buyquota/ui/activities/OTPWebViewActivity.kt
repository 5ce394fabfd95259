/*
 * Shows an OTP payment page in a web view and reports back to the caller if the user gives up.
 * Pressing back first asks for confirmation, and confirming ends the activity with
 * RESULT_CANCELED. Callers build the intent with createIntent or start the screen with
 * startForResult, which put the URL and title under BaseWebViewActivity's URL_TO_LOAD and
 * WEBPAGE_TITLE keys.
 */
package com.talrinia.purchases.scenes.buyquota.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.ui.dialog.DialogBottomMessage
import purchases.StringRes
import webview.OTPWebViewFragment

class OTPWebViewActivity : BaseWebViewActivity() {
    private fun cancelPayment(view: View) {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun getWebContentHolderFragment(url: String?, webPageTitle: String?): BaseWebViewFragment<*, *> {
        // A null or empty title falls back to the otp_page_title string.
        val title = if (TextUtils.isEmpty(webPageTitle)) getString(StringRes.otp_page_title) else webPageTitle
        return OTPWebViewFragment.newInstance(url, title)
    }

    override fun getFirebaseScreenName(): String? = null

    /**
     * Does not call super, so back never leaves directly; only the dialog callback ends the
     * screen.
     */
    override fun onBackPressed() {
        DialogBottomMessage(
            this@OTPWebViewActivity,
            true,
            getString(StringRes.confirm_cancel_payment),
            getString(StringRes.confirm_cancel_payment),
            resources.getString(StringRes.dialog_button_primary),
            resources.getString(StringRes.dialog_button_secondary),
            DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT,
        ) { view: View -> cancelPayment(view) }.show()
    }

    companion object OTPWebViewLauncher {
        /**
         * className is the activity class the intent targets, so other activity classes can be
         * started with the same extras.
         */
        fun createIntent(
            context: Context,
            title: String?,
            url: String?,
            className: Class<*>,
        ): Intent {
            return Intent(context, className).apply {
                putExtra(BaseWebViewActivity.URL_TO_LOAD, url)
                putExtra(BaseWebViewActivity.WEBPAGE_TITLE, title)
            }
        }

        fun startForResult(
            activity: Activity,
            title: String?,
            url: String?,
            className: Class<*>,
        ) {
            // 220 is the request code the caller receives in onActivityResult
            activity.startActivityForResult(createIntent(activity, title, url, className), 220)
        }
    }
}
