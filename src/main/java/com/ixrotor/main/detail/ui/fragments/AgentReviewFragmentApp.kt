/*
 * Shows agent reviews in a web view and adds two behaviours to the base fragment. Links that start
 * with the property detail prefix open PropertyDetailActivityRevision3 natively instead of going
 * through the base handling. When the page that finishes loading is the URL passed in the
 * arguments, a page view analytics event is pushed through MainViewModel. getInstance stores that
 * URL, and onCreate copies it into mainUrl for the comparison. appBaseViewModel is lateinit and is
 * not assigned in this class, so it must be set before the main page finishes loading.
 */
package com.ixrotor.main.detail.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.fragment.AgentReviewFragment
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.pm.R
import java.util.UUID

class AgentReviewFragmentApp: AgentReviewFragment()
{
    /**
     * Holds the review page URL that the finished-page check compares against.
     */
    var mainUrl = ""

    lateinit var appBaseViewModel: MainViewModel

    companion object {
        fun getInstance(url: String?, title: String?): AgentReviewFragmentApp
        {
            val fragment = AgentReviewFragmentApp()
            fragment.arguments = bundleOf("url_to_load" to url, "title" to title)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // A missing bundle or URL argument yields an empty string rather than null.
        mainUrl = arguments?.getString("url_to_load") ?: ""
    }

    override fun onExternalPageRequest(url: String, webview: WebView)
    {
        // Matching links are handled here and are not passed to super, so the web view itself does
        // not load them.
        if (url.startsWith(getString(R.string.STR_PREFIX_PROPERTY_DETAIL)))
        {
            val intent = Intent(context, PropertyDetailActivityRevision3::class.java)
            intent.data = Uri.parse(url)
            intent.putExtra("isFromWebView", true)
            intent.putExtra("is_from_agent_detail", true)
            startActivity(intent)
        }
        else
        {
            super.onExternalPageRequest(url, webview)
        }
    }

    override fun onPageFinished(url: String?)
    {
        super.onPageFinished(url)
        // Only the initial review page triggers the event; pages reached by navigating inside the
        // web view do not.
        if (url == mainUrl) {
            val eventName = FcmEventsEnums.EVENT_PAGE_VIEW
            val pageName = PageNamesEnum.AGENT_REVIEW
            val pageData = Bundle()
            // The agent id is the last path segment of the URL, without its extension
            val agentWebsiteId = mainUrl.split("/").last().split(".").first()

            // For a/b/agent-12.html the id is agent-12; an empty mainUrl, or one ending in a
            // slash, gives an empty id.
            pageData.putString(GADataLayerEnums.AGENT_IDS.value, agentWebsiteId)
            pageData.putString(GADataLayerEnums.WEBSITE_SECTION.value, "property")
            // A fresh random UUID on each load lets every page view event be told apart.
            pageData.putString(AnalyticsEventParam.EVENT_UNIQUE_ID.value, UUID.randomUUID().toString())
            val userId: String?
            if (appBaseViewModel.appUserManager.isUserLoggedIn) {
                // The user id is added only for a logged-in user; otherwise the key is left out of
                // the bundle.
                userId = appBaseViewModel.appUserManager.userId
                pageData.putString(AnalyticsEventParam.USER_ID.value, userId)
            }
            // The two middle arguments are null, so all page details travel in pageData.
            appBaseViewModel.pushEvent(eventName, pageName, null, null, pageData)
        }
    }
}
