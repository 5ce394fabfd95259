/*
 * Provides the shared flow for HTML campaigns. createInApp downloads the payload's assets and,
 * only if every asset arrived, calls the subclass's createView and keeps the result in inAppView,
 * which it returns. Subclasses call loadAssetsInto to add a web view that renders payload.html
 * with the campaign's asset folder as its base URL, so relative references in the HTML resolve to
 * the downloaded files. A download shortfall reports a failure for the campaign. A web-view setup
 * error goes to the in-app exception handler and sets the in-app blocked flag.
 */
package engine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import inapp.cache.VideoUrlResolver
import com.moengage.inapp.internal.d_2
import config.SdkRemoteConfig
import app.config.model.SdkInstance
import inapp.InAppExceptionHandler
import inapp.InAppInstanceCache
import logger.Logger
import model.HtmlPayload
import model.ViewCreationMeta
import web.HtmlWebViewClient
import web.InAppJsInterface
import web.NotificationListItem

/**
 * Abstract class that is base for all the Html view engines.
 * This class contains methods which are common for Html view engines.
 */
internal abstract class HtmlViewEngine(
    context: Context,
    val sdkInstance: SdkInstance,
    val payload: HtmlPayload,
    viewCreationMeta: ViewCreationMeta
) : BaseViewEngine(context, payload, viewCreationMeta) {

    private val logTag = "InApp_9.1.0_HtmlViewEngine"

    /**
     * Copied from viewCreationMeta when the engine is constructed.
     */
    val statusBarHeight: Int = viewCreationMeta.statusBarHeight

    val deviceDimensions = viewCreationMeta.dimensions

    /**
     * Null until createInApp succeeds. Only this class assigns it, and a later failed download
     * leaves the earlier value in place.
     */
    var inAppView: View? = null
        private set

    /**
     * Downloads the media assets required for the InApps.
     * @return false if assets could not be downloaded else true
     */
    private fun downloadAssets(): Boolean {
        // download assets before creating in-app.
        payload.assets?.assetMap?.let { assetMap ->
            if (assetMap.isEmpty()) {
                sdkInstance.logger.log(1) {
                    "$logTag downloadAssets() : No assets to download."
                }
                // An empty map counts as success. A null assets or assetMap skips the whole block
                // and also returns true.
                return true
            }
            val assetsDownloaded =
                VideoUrlResolver(
                    context, sdkInstance
                ).downloadAssets(campaignId = payload.campaignId, assetMap = assetMap)
            // A partial download fails the whole campaign. With 3 assets and 2 downloaded, the
            // failure is reported with a fixed reason string and no view is created.
            if (assetsDownloaded != assetMap.size) {
                reportFailure(
                    payload = campaignPayload,
                    reason = "IMP_FILE_DWNLD_FLR",
                    sdkInstance = sdkInstance
                )
                sdkInstance.logger.log(1) {
                    "$logTag downloadAssets() : Assets download failed, cannot show inapp."
                }
                return false
            }
        }
        return true
    }

    /**
     * @return the base url which contains the assets location for the WebView.
     */
    private fun getBaseUrl(assetsPath: String): String {
        return "file://$assetsPath/"
    }

    private fun setUpWebView(assetsPath: String, containerLayout: ViewGroup) {
        try {
            sdkInstance.logger.log {
                "$logTag setUpWebView() : will create web view."
            }
            val webView =
                NotificationListItem(d_2.h())
            webView.id = ViewCompat.l()
            val webSettings = webView.settings
            // Whether JavaScript runs is decided by remote config, not by the payload.
            webSettings.javaScriptEnabled = SdkRemoteConfig.getConfig().isJavaScriptEnabled()
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.displayZoomControls = false
            webSettings.domStorageEnabled = true
            // File access allows the page to load files from the local asset folder used as the
            // base URL.
            webSettings.allowFileAccess = true

            val layoutParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            webView.webViewClient = HtmlWebViewClient(payload)
            webView.addJavascriptInterface(
                InAppJsInterface(d_2.h(), payload, inAppView, sdkInstance),
                "moengageInternal"
            )

            // The HTML is loaded from a string, and the base URL anchors its relative asset paths.
            // The final null is the history URL.
            webView.loadDataWithBaseURL(
                getBaseUrl(assetsPath), payload.html, "text/html", "utf-8", null
            )
            webView.layoutParams = layoutParams
            webView.setBackgroundColor(0x00000000)
            containerLayout.addView(webView)

        } catch (throwable: Throwable) {
            Logger.print(1, throwable) {
                "$logTag createWebView() : "
            }
            // Failures are handled for this payload, then in-apps are marked blocked through the
            // meta sync handler.
            InAppExceptionHandler.handle(
                exception = throwable, payload = payload, sdkInstance = sdkInstance
            )
            InAppInstanceCache.getMetaSyncHandler(sdkInstance).setInAppBlocked(true)
        }
    }

    /**
     * Start InApp Creation by first downloading assets and then calling abstract createView() implementation
     * of its subclasses.
     * @return the created in-app view, or null if the in-app could not be created.
     */
    fun createInApp(): View? {
        sdkInstance.logger.log {
            "$logTag createInApp() : Will try to create in-app view for campaign-id: " + payload.campaignId
        }

        sdkInstance.logger.log {
            "$logTag createInApp() : Device Dimensions: $deviceDimensions, status bar height: $statusBarHeight"
        }

        // createView runs only if the downloads succeeded. Otherwise the method returns whatever
        // inAppView already holds, which is null on the first call.
        if (downloadAssets()) {
            inAppView = createView()
        }

        return inAppView
    }

    /**
     * Creates the views for html payload
     */
    abstract fun createView(): View

    fun loadAssetsInto(containerLayout: ViewGroup, assetsPath: String) {
        // runOnUiThread keeps web view creation on the UI thread. Called from the UI thread it
        // runs at once; otherwise it is queued, so the web view may be added after createView
        // returns.
        d_2.h().runOnUiThread {
            setUpWebView(assetsPath, containerLayout)
        }
    }
}
