/*
 * Shows a web page inside a fragment built on BaseWebViewFragment. getInstance stores the URL and
 * title in the arguments bundle under "url_to_load" and "title". onViewCreated binds the title,
 * makes this fragment handle the error view's action button, passes the binding's WebView to
 * setupWebView and wires the back arrow. The remaining overrides react to page loading: they show
 * the progress bar, update its value and hide it when the page finishes. External page requests
 * and received page titles are ignored.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.FragmentCampaignsWebViewBinding
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.viewmodel.BaseWebViewViewModel

class CampaignWebViewFragment : BaseWebViewFragment<BaseWebViewViewModel, FragmentCampaignsWebViewBinding>() {

    companion object {
        fun getInstance(urlToLoad: String?, title: String?): CampaignWebViewFragment {
            return CampaignWebViewFragment().apply {
                arguments = bundleOf(
                    "url_to_load" to urlToLoad,
                    "title" to title
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies pending binding updates now rather than on the next frame, before the title is
        // assigned.
        binding.executePendingBindings()
        binding.title = defaultTitle

        errorViewHelper.setActionButtonListener(this)
        setupWebView(binding.webview)
        binding.ivBack.setOnClickListener {
            // The click can arrive after the fragment is detached, when requireActivity would
            // throw IllegalStateException.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun getPageNameEnum(): PageNamesEnum {
        return PageNamesEnum.PAGE_WEB_CONTENT
    }

    override fun getLayoutRes() = R.layout.fragment_campaigns_web_view

    override fun getViewModel(): Class<BaseWebViewViewModel> {
        return BaseWebViewViewModel::class.java
    }

    /**
     * No custom script is supplied to the web view.
     */
    override fun getCustomJs(): String? {
        return null
    }

    override fun onExternalPageRequest(url: String) {}

    override fun onWebpageTitleReceived(title: String) {}

    override fun showErrorSnackBarAlert(message: String?) {
        AppAlerts.showSnack(binding.root, context, message)
    }

    /**
     * showProgress and the visible bar are both undone in onPageFinished.
     */
    override fun showProgressLoading() {
        showProgress()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun updateProgress(progress: Int) {
        // Takes the value as passed in, with no clamping here.
        binding.progressBar.progress = progress
    }

    override fun hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    override fun onPageFinished(url: String?) {
        binding.progressBar.visibility = View.GONE
        hideProgress()
    }
}
