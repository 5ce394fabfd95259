/*
 * Keeps one shared WebView that plays embedded HTML and moves it between layout containers.
 * bindWebView creates the WebView once, wraps its context in a MutableContextWrapper so it can be
 * rehosted, and adds it to the given container after emptying the previous one. loadURLContent
 * loads an HTML string only when it differs from the last one loaded, and clears the WebView
 * first. The showLoader flag turns true on each load and false when the page finishes or fails.
 * Page events are forwarded to the registered VideoWebViewCallback. destroy releases the WebView
 * so the next bind builds a fresh one.
 */
package com.talrinia.common.util;

import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class VideoWebViewHandler {

     /**
      * Created lazily by getInstance and shared by every caller afterwards.
      */
     private static VideoWebViewHandler videoWebViewHandler;
     private WebView webView;
     private VideoWebViewCallback listner;
     /**
      * Used as a guard against loading identical content twice. reloadContent and destroy reset it
      * to "".
      */
     String lastLoadedContent = "";
     LinearLayout container;
     /**
      * Read when the WebView is created, so it must be set before the first bindWebView to take
      * effect. onProgressChanged also checks it on each update.
      */
     boolean enableWebChromeClient = false;
     boolean showLoader = true;

    public static VideoWebViewHandler getInstance(){
        if (videoWebViewHandler==null){
            videoWebViewHandler = new VideoWebViewHandler();
        }
        return videoWebViewHandler;
    }

    public void setListner(VideoWebViewCallback listner) {
        this.listner = listner;
    }

    public void setEnableWebChromeClient(boolean enableWebChromeClient) {
        this.enableWebChromeClient = enableWebChromeClient;
    }

    /**
     * Call this with a layout before loadURLContent, which does nothing while no container is
     * bound.
     */
    public void  bindWebView(LinearLayout container ){

        Logger.d("VideoWebControler", " bind view");
        // Emptying the old container detaches the WebView from its parent, because addView throws
        // if the view still has one. With a null argument the old container is emptied but stays
        // referenced.
        resetWebViewContainer();
        if (container!=null){
          this.container = container;

            Logger.e("bindWebView",""+container);
            // The wrapper lets the base context be swapped later to the current container's
            // context, so one WebView can serve several screens.
            MutableContextWrapper contextWrapper = new MutableContextWrapper(container.getRootView().getContext());

            // Settings and clients are applied only at creation. A later bind reuses them
            // unchanged, even if enableWebChromeClient has changed since.
            if (webView==null) {
                webView = new WebView(contextWrapper);
                webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                webView.setInitialScale(0);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                webView.getSettings().setSupportMultipleWindows(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.setWebChromeClient(new WebChromeClient());
                webView.setBackgroundColor(container.getContext().getResources().getColor(android.R.color.black));

                if (enableWebChromeClient) {
                    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
                webView.getSettings().setJavaScriptEnabled(true);
                // When enabled, this replaces the plain WebChromeClient set above and allows media
                // to autoplay without a tap.
                if (enableWebChromeClient) {
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {
                            super.onProgressChanged(view, progress);

                            // Progress above 95 is treated as finished. onPageFinished on the
                            // callback receives an empty url here, so the callback may fire twice
                            // for one load, once from here and once from the WebViewClient.
                            if (progress > 95 && enableWebChromeClient) {
                                showLoader = false;
                                if (listner != null) {
                                    listner.onPageFinished(view, "");
                                }
                            }
                        }
                    });
                }

                webView.setWebViewClient(new WebViewClient()  {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        showLoader = false;
                        if (listner != null) {
                            listner.onPageFinished(view, url);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        showLoader = false;
                        if (listner != null) {
                            listner.onReceivedError(view, errorCode, description, failingUrl);
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        showLoader = false;
                        if (listner != null) {
                            listner.onReceivedError(view, request, error);
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                        // Returning false lets the WebView load every navigation itself instead of
                        // handing it to another app.
                        return false;
                    }
                });
            }

            ((MutableContextWrapper) webView.getContext()).setBaseContext(container.getContext());

            // Index 0 places the WebView before any other child the container holds.
            this.container.addView(webView,0);



        }
    }

    /**
     * Empties the container and drops the reference. It also forgets the last content and destroys
     * the WebView, so the next bindWebView builds and configures a new one.
     */
    public void destroy() {
        Logger.d("VideoWebControler", " destroy");
        resetWebViewContainer();
        container=null;
        lastLoadedContent ="";
        if (webView!=null) {
            webView.destroy();
        }
        webView = null;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    /**
     * The argument is an HTML string, not a URL; it is loaded with no base URL as text/html in
     * UTF-8. Exceptions are caught and logged, leaving lastLoadedContent already updated.
     */
    public void loadURLContent(String content){
        Logger.d("VideoWebControler", " load content");

        if (!lastLoadedContent.equals(content)&&container!=null)
         {
            try {
                Logger.e("loadURLContent",""+content);
                lastLoadedContent = content;
                showLoader = true;

                if (listner != null) {
                    listner.onPageStartLoading();
                }
                // The cache and the current page are cleared before the new data is loaded, so
                // stale media is not shown.
                webView.clearCache(true);
                webView.clearView();
                webView.reload();
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.loadDataWithBaseURL(null, content, "text/html",  "UTF-8", null);
            }
            catch (Exception e){
                Logger.e("loadEmbeddedUrls",e.getMessage());
            }


        }else {
            Logger.e("loadURLContent","Already Loaded");

        }
    }

    /**
     * Clearing lastLoadedContent first makes the equality check in loadURLContent pass, so the
     * same HTML loads again. This works only while a container is bound.
     */
    public void reloadContent() {
        String content = lastLoadedContent;
        lastLoadedContent="";
        loadURLContent(content);
    }

    /**
     * Removes every child of the bound container, not only the WebView.
     */
    public void resetWebViewContainer() {
        Logger.d("VideoWebControler", " reset webview container");

        if (container!=null){
            Logger.e("refreshWebView","refreshWebView");
            container.removeAllViews();
        }
    }


    /**
     * Receives page events from the handler. The boolean from onPageStartLoading is not read, and
     * onClick is never called by this class.
     */
    public interface VideoWebViewCallback{
        public void onPageFinished(WebView view,String url);
        public boolean onPageStartLoading();
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
        public void onClick(View v);
    }


}
