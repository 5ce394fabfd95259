/*
 * Shows a page in a web view with its own progress bar, error view and back arrow, on top of
 * BaseWebViewFragment. showProgressLoading shows the bar alongside the base progress indicator,
 * updateProgress sets its value and onPageFinished hides both. Instances are built with
 * getInstance, which packs the URL and title into the fragment arguments.
 */
package com.talrinia.browselisting.detail.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.FragmentQrCodeWebViewBinding
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.viewmodel.BaseWebViewViewModel

class QrCodeWebViewFragment :
    BaseWebViewFragment<BaseWebViewViewModel, FragmentQrCodeWebViewBinding>() {
    override fun getViewModel(): Class<BaseWebViewViewModel> {
        return BaseWebViewViewModel::class.java
    }

    override fun showErrorSnackBarAlert(message: String?) {
        AppAlerts.showSnack(binding.root, context, message)
    }

    override fun showProgressLoading() {
        showProgress()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    override fun onPageFinished(url: String?) {
        binding.progressBar.visibility = View.GONE
        hideProgress()
    }

    override fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    override fun onWebpageTitleReceived(title: String?) {
    }

    override fun getPageNameEnum(): PageNamesEnum {
        return PageNamesEnum.PAGE_WEB_CONTENT
    }

    override fun getCustomJs(): String? {
        return null
    }

    /**
     * Requests for other pages load in this same web view with the base fragment's webviewHeaders;
     * a null URL is dropped.
     */
    override fun onExternalPageRequest(url: String?) {
        if (url != null) {
            binding.webview.loadUrl(url, webviewHeaders)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_qr_code_web_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flushes pending data-binding changes so the layout is current before the title and
        // listeners are set.
        binding.executePendingBindings()
        binding.title = defaultTitle
        // The fragment itself handles the error view's action button.
        errorViewHelper.setActionButtonListener(this)
        setupWebView(binding.webview)
        binding.ivBack.setOnClickListener {
            // requireActivity throws when the fragment is detached, so the back press is only
            // forwarded while attached.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
    }

    companion object {
        fun getInstance(urlToLoad: String?, title: String?): QrCodeWebViewFragment {
            val webViewFragment = QrCodeWebViewFragment()
            // The keys url_to_load and title must match whatever reads these arguments; either
            // value may be null.
            val bundle = bundleOf(
                "url_to_load" to urlToLoad,
                "title" to title
            )
            webViewFragment.arguments = bundle
            return webViewFragment
        }
    }
}
