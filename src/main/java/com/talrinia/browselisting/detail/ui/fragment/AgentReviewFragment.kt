/*
 * Shows a web page in a screen with its own back button and progress bar, built on
 * BaseWebViewFragment. getInstance stores the URL and title as arguments. onViewCreated wires the
 * binding, rewrites the WebView user agent and then calls setupWebView. The overridden callbacks
 * update this layout's progress bar, error view and snackbar.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.os.Bundle
import android.view.View

import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.FragmentAgentReviewBinding
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.viewmodel.BaseWebViewViewModel

open class AgentReviewFragment :
    BaseWebViewFragment<BaseWebViewViewModel, FragmentAgentReviewBinding>() {


    override fun getLayoutRes(): Int = R.layout.fragment_agent_review

    override fun getViewModel(): Class<BaseWebViewViewModel> = BaseWebViewViewModel::class.java

    /**
     * Null means no extra script is supplied.
     */
    override fun getCustomJs(): String? = null

    override fun getPageNameEnum(): PageNamesEnum = PageNamesEnum.PAGE_WEB_CONTENT

    /**
     * Received page titles are ignored, so the header keeps the title set in onViewCreated.
     */
    override fun onWebpageTitleReceived(title: String?) = Unit

    override fun onExternalPageRequest(url: String) {
        // Delegates to the two-argument overload, passing this screen's WebView.
        this.onExternalPageRequest(url, binding.webview)
    }

    override fun onPageFinished(url: String?) {
        // Hides this layout's own bar as well as calling the base hideProgress.
        binding.progressBar.visibility = View.GONE
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flushes pending binding updates before the view model and title are assigned.
        binding.executePendingBindings()
        binding.vm = this.viewModel
        binding.setTitle(this.defaultTitle)
        errorViewHelper.setActionButtonListener(this)
        // Replaces the Chrome version in the default user agent with VERSION_NAME and appends
        // "homefinder-mobile-app". For example, "Chrome/120.0.6099.43 Mobile Safari/537.36"
        // becomes "Chrome/" + VERSION_NAME + " Mobile Safari/537.36homefinder-mobile-app". When
        // the user agent is null, nothing is set.
        binding.webview.settings.userAgentString?.let {
            setUserAgent(
                Regex("Chrome/(\\d+\\.?)+").replace(
                    it,
                    "Chrome/" + Configuration.VERSION_NAME
                ) + "homefinder-mobile-app"
            )
        }
        // The user agent has already been set by the time setupWebView runs.
        setupWebView(binding.webview)
        // The back press goes through activity, which is null when the fragment is detached, so
        // nothing happens then.
        binding.ivBack.setOnClickListener(
            SafeClickListener {
                activity?.onBackPressed()
            }
        )
    }


    override fun showErrorSnackBarAlert(errorMsg: String) {
        AppAlerts.showSnack(binding.root, context, errorMsg)
    }

    override fun hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    override fun showProgressLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    companion object {
        @JvmStatic
        fun getInstance(url: String?, title: String?): AgentReviewFragment {
            val fragment = AgentReviewFragment()
            val bundle = Bundle()
            bundle.putString("url_to_load", url)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
