package webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.FragmentCampaignsWebViewBinding
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.viewmodel.BaseWebViewViewModel

/**
 * Shows the card issuer's 3-D Secure page of a pending payment. When the page sends the browser
 * back to the checkout with the payment session ("cko-session-id"), the hosting activity finishes
 * with RESULT_OK and the session and order ids under "session_id" and "order_id", so the payment
 * screen can ask the server for the payment's outcome; closing the page cancels it.
 */
class OTPWebViewFragment : BaseWebViewFragment<BaseWebViewViewModel, FragmentCampaignsWebViewBinding>() {

    companion object {
        private const val SESSION_ID_PARAM = "cko-session-id"
        private const val ORDER_ID_PARAM = "order_id"

        fun newInstance(urlToLoad: String?, title: String?): OTPWebViewFragment {
            return OTPWebViewFragment().apply {
                arguments = bundleOf(
                    "url_to_load" to urlToLoad,
                    "title" to title
                )
            }
        }
    }

    private var resultSent = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.executePendingBindings()
        binding.title = defaultTitle
        errorViewHelper.setActionButtonListener(this)
        setupWebView(binding.webview)
        binding.ivBack.setOnClickListener {
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onPageStarted(newUrl: String, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(newUrl, favicon)
        returnSessionIfRedirected(newUrl)
    }

    /**
     * The redirect back from the issuer carries the payment session; the payment's outcome is
     * then read from the server, not from the page.
     */
    private fun returnSessionIfRedirected(url: String?) {
        if (resultSent || url == null) return
        val uri = Uri.parse(url)
        val sessionId = uri.getQueryParameter(SESSION_ID_PARAM) ?: return
        val host = activity ?: return
        resultSent = true
        val data = Intent()
        data.putExtra("session_id", sessionId)
        data.putExtra("order_id", uri.getQueryParameter(ORDER_ID_PARAM) ?: "-1")
        host.setResult(Activity.RESULT_OK, data)
        host.finish()
    }

    override fun getPageNameEnum(): PageNamesEnum {
        return PageNamesEnum.PAGE_WEB_CONTENT
    }

    override fun getLayoutRes() = R.layout.fragment_campaigns_web_view

    override fun getViewModel(): Class<BaseWebViewViewModel> {
        return BaseWebViewViewModel::class.java
    }

    override fun getCustomJs(): String? {
        return null
    }

    override fun onExternalPageRequest(url: String) {
        returnSessionIfRedirected(url)
    }

    override fun onWebpageTitleReceived(title: String) {}

    override fun showErrorSnackBarAlert(message: String?) {
        AppAlerts.showSnack(binding.root, context, message)
    }

    override fun showProgressLoading() {
        showProgress()
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun updateProgress(progress: Int) {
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
