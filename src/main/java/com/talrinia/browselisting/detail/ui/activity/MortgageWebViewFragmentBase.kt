/*
 * Drives a mortgage web page inside an AdvancedWebView owned by a BaseWebViewFragment.
 * onViewCreated looks up the title, WebView, back button and horizontal progress bar, permits the
 * current URL, then sets the WebView up. Page callbacks move the horizontal progress bar.
 * onExternalPageRequest sends home-loan-calculator links to a new mortgage activity launched for a
 * result, and this page reloads when that activity returns OK. Other external URLs go to the base
 * class's handling with this WebView.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.common.base.BaseWebViewFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.viewmodel.BaseWebViewViewModel
import im.delight.android.webview.AdvancedWebView

open class MortgageWebViewFragmentBase<T: BaseWebViewViewModel> : BaseWebViewFragment<T,ViewDataBinding>()  {

    /**
     * Looked up in onViewCreated. The nullable views may be missing from the layout, and each use
     * goes through a null check or safe call.
     */
    private var tvTitle: TextView? = null
    /**
     * lateinit: it is assigned in onViewCreated, and onExternalPageRequest, setListener and
     * onActivityResult all read it, so they must run only after that point.
     */
    private lateinit var webview: AdvancedWebView
    private var ivBack: View? = null
    private var horizontalProgressBar: ProgressBar? = null

    override fun getLayoutRes(): Int {
        return -1
    }

    open fun getMortgageClasss(): Class<out MortgageActivityBase> {
        return MortgageActivityBase::class.java
    }

    override fun onExternalPageRequest(url: String?) {
        // A request for the URL already loading is ignored, so the page does not relaunch itself.
        if (url.equals(currentLoadingUrl)) {
            return
        }
        val uri = Uri.parse(url)
        if (uri.pathSegments != null && uri.pathSegments.size > 0 && uri.pathSegments.contains("home-loan-calculator")) {
            MortgageActivityBase.open(this, getString(R.string.title_mortgage_str), url, 0xD8, getMortgageClasss())
            return
        }
        onExternalPageRequest(url, webview)
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        super.onPageStarted(url, favicon)
        showProgressLoading()
        currentLoadingUri = Uri.parse(url)
    }

    override fun showProgressLoading() {
        horizontalProgressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        if (horizontalProgressBar != null) {
            horizontalProgressBar?.visibility = View.GONE
        }
        hideProgress()
    }

    override fun updateProgress(progress: Int) {
        horizontalProgressBar?.progress = progress
        // The bar disappears once progress passes 90 (for example at 91), even before
        // onPageFinished also hides it.
        if (progress > 90) {
            horizontalProgressBar?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById<TextView?>(R.id.tbTitle)
        webview = view.findViewById<AdvancedWebView>(R.id.webview)
        ivBack = view.findViewById<View?>(R.id.ivBack)
        horizontalProgressBar = view.findViewById<ProgressBar?>(R.id.progressBar)
        if (tvTitle != null) {
            tvTitle?.text = defaultTitle
        }
        binding.executePendingBindings()
        errorViewHelper.setActionButtonListener(this)
        webview.addPermittedHostname(currentLoadingUrl)
        setupWebView(webview)
        if (ivBack != null) {
            // Back is passed to the host activity, guarded so that nothing happens once the
            // fragment is detached.
            ivBack!!.setOnClickListener {
                if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    override fun showErrorSnackBarAlert(message: String?) {
        AppAlerts.showSnack(binding.root, context, message)
    }

    override fun getCustomJs(): String? {
        return null
    }

    override fun onWebpageTitleReceived(title: String?) {
    }

    protected override fun setupWebView(view: AdvancedWebView?) {
        super.setupWebView(view)
    }

    override fun setListener() {
        super.setListener()
        webview.settings.javaScriptEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with the 0xD8 code used by onExternalPageRequest reloads the page.
        // Other codes and cancelled results do nothing here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                0xD8 -> {
                    webview.reload()
                }
            }
        }
    }

    override fun showInternetError() {
        super.showInternetError()
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
    }

    override fun getViewModel(): Class<T> {
        // Returns BaseWebViewViewModel whatever T is. The cast to Class<T> is unchecked.
        return BaseWebViewViewModel::class.java as Class<T>
    }

    override fun getPageNameEnum(): PageNamesEnum {
        return PageNamesEnum.PAGE_MY_SUBSCRIPTION
    }


    companion object {
        /**
         * Stores url and title in the arguments bundle under "url_to_load" and "title", with the
         * type argument fixed to BaseWebViewViewModel.
         */
        fun getInstance(url: String?, title: String?): MortgageWebViewFragmentBase<*> {
            val fragment = MortgageWebViewFragmentBase<BaseWebViewViewModel>()
            val args = Bundle()
            args.putString("url_to_load", url)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
