/*
 * Routes deep links for the broker screens and passes every other link to the base navigator. The
 * branches match substrings of the URI path in order, and the first match wins. A path containing
 * "mybayut" opens the blog web view. A sign-up path starts sign-up for logged-out users. A brokers
 * or companies path opens TruBrokerActivity.
 */
package com.ixrotor.main.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.bayut.bayuteg.R
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.TruBrokerActivity
import com.ixrotor.main.views.activities.BlogActivity

class BrokerDeepLinkNavigator(private val appUserManager: UserSessionManager) : DeepLinkNavigator() {

    override fun navigate(activity: Activity, uri: Uri?) {
        when {
            // A null path counts as no match through `?: false`. Because this is a substring test,
            // a path that has both "mybayut" and "/brokers" opens the blog.
            uri != null && uri.path?.contains("mybayut") ?: false -> {
                val title: String = activity.getString(R.string.STR_BLOG_HEADING)
                // Adds "webview=1" as a query parameter, keeping any query the URI already has.
                BlogActivity.open(activity, title, uri.buildUpon().appendQueryParameter("webview", "1").build().toString(), 211);
            }
            uri != null && uri.path?.contains("sign_up") ?: false -> {
                // A logged-in user's sign-up link ends here and does nothing; it is not passed on
                // to super.
                if (!appUserManager.isUserLoggedIn()) {
                    AuthFlowLauncher.launchSignUpFlow(activity, AnalyticsBundleBuilder.newBuilder().build())
                }
            }
            // `&&` binds tighter than `||`, so each alternative does its own null check. A match
            // needs the leading slash, so "/brokers/12" matches.
            uri != null && uri.path?.contains("/brokers") ?: false ||
                    uri != null && uri.path?.contains("/companies") ?: false ||
                    uri != null && uri.path?.contains("/الشركات-العقارية") ?: false -> {
                // TruBrokerActivity gets the whole URI as its intent data.
                Intent(activity, TruBrokerActivity::class.java).run {
                    data = uri
                    activity.startActivity(this)
                }
            }
            else -> super.navigate(activity, uri)
        }
    }
}
