/*
 * Hosts a WebView that loads a URL passed in the launch intent, under a white toolbar showing the
 * passed title. onCreate reads both extras and configures the WebView and its two clients. It
 * loads the page only when the view model reports a connection, and otherwise shows the
 * no-internet error view. showInternetError and startLoadingWebpage switch between the error view
 * and the WebView, and the error view's action button retries the same URL. Downloads started by
 * the page go to the system DownloadManager, and onResume and onPause apply slide transitions.
 */
package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.ActivityWebViewBinding
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ErrorResponse

class CustomMortgageWebViewActivity :
    BaseActivity<BaseViewModel, ActivityWebViewBinding>() {

    var WEBPAGE_TITLE = "title"
    var URL_TO_LOAD = "url_to_load"

    override fun getLayoutRes(): Int {
        return R.layout.activity_web_view
    }

    override fun getViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_WEB_CONTENT.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.tbTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        binding.ivBack.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )

        val extras = intent.extras
        var urlToLoad: String? = null

        // The keys are BaseWebViewActivity's constants, the same ones getIntent below writes.
        // Without the extra, the toolbar title is left unchanged.
        if (extras != null && extras.containsKey(BaseWebViewActivity.WEBPAGE_TITLE)) {
            val title = extras.getString(BaseWebViewActivity.WEBPAGE_TITLE)
            binding.tbTitle.text = title
        }

        // urlToLoad stays null when the extra is absent, and the initial load is then skipped by
        // the let below.
        if (extras != null && extras.containsKey(BaseWebViewActivity.URL_TO_LOAD)) {
            urlToLoad = extras.getString(BaseWebViewActivity.URL_TO_LOAD)
        }
        binding.webview.settings.javaScriptEnabled = true
        // Starts with the error view hidden. Only showInternetError shows it again.
        errorViewHelper.setErrorViewVisibility(View.GONE)
        binding.webview.settings.pluginState = WebSettings.PluginState.ON
        binding.webview.settings.allowFileAccess = true
        binding.webview.settings.allowContentAccess = true
        binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Errors for subresources such as images or scripts are ignored, so only a failure
                // of the top-level page changes the screen.
                if (!request.isForMainFrame) return
                // When online, only host-lookup and connect failures count as connectivity errors.
                // An unsupported scheme steps the WebView back one page, and any other code leaves
                // the page as it is. When offline, every main-frame error shows the internet
                // error.
                if (viewModel.isConnectedToInternet()) {
                    when (error.errorCode) {
                        WebViewClient.ERROR_HOST_LOOKUP,
                        WebViewClient.ERROR_CONNECT -> {
                            showInternetError()
                        }

                        WebViewClient.ERROR_UNSUPPORTED_SCHEME -> binding.webview.goBack()
                        else -> {}
                    }
                } else {
                    showInternetError()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Navigates to the http(s) URL reported with the alert before handling it
                if (URLUtil.isNetworkUrl(url)) {
                    view?.loadUrl(url.toString() )
                }

                return super.onJsAlert(view, url, message, result)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress indicator is hidden once loading passes 80 percent (for example at
                // 81), without waiting for 100. It is shown again by startLoadingWebpage.
                if (newProgress > 80) {
                    hideProgress()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }

        // With no connection the page is not loaded here, and the error view's action button
        // retries it later.
        if (viewModel.isConnectedToInternet()) {
            urlToLoad?.let { startLoadingWebpage(it) }
        } else {
            showInternetError()
        }

        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setAllowedOverRoaming(false)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName)

            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
        }
        binding.ivBack.setOnClickListener { super.onBackPressed() }

        errorViewHelper.setActionButtonListener {
            if (viewModel.isConnectedToInternet()) {
                startLoadingWebpage(urlToLoad!!)
            } else {
                showInternetError()
            }
        }
    }

    /**
     * Pause and resume both override the pending transition, so a slide animation plays both when
     * this screen is left and when it returns to the front.
     */
    override fun onPause() {
        super.onPause()
        exitTransition()
    }

    override fun onResume() {
        super.onResume()
        openingTransition()
    }

    fun openingTransition() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    fun exitTransition() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
    }

    /**
     * The WebView is hidden rather than cleared, so a later startLoadingWebpage can simply make it
     * visible again.
     */
    fun showInternetError() {
        errorViewHelper.setError(this, ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build())
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        binding.webview.visibility = View.GONE
    }

    /**
     * Progress is shown before the load starts, and onProgressChanged hides it above 80. The error
     * view is then hidden and the WebView revealed.
     */
    fun startLoadingWebpage(url: String) {
        showProgress()
        binding.webview.loadUrl(url)
        errorViewHelper.setErrorViewVisibility(View.GONE)
        binding.webview.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Puts url and title under the same BaseWebViewActivity keys that onCreate reads. It
         * returns null only when a ClassNotFoundException is caught.
         */
        fun getIntent(activity: Activity, title: String?, url: String?): Intent? {
            return try {
                val intent = Intent(activity, CustomMortgageWebViewActivity::class.java)
                intent.putExtra(BaseWebViewActivity.URL_TO_LOAD, url)
                intent.putExtra(BaseWebViewActivity.WEBPAGE_TITLE, title)
                intent
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Starts the activity only when getIntent returned an intent.
         */
        fun open(homeActivity: Activity, title: String?, url: String?) {
            val intent = getIntent(homeActivity, title, url)
            intent?.let {
                homeActivity.startActivity(it)
            }
        }
    }
}
