/*
 * Hosts an AdvancedWebView inside a fragment and drives it through its lifecycle. onCreate reads
 * the URL and title from the arguments and builds extra request headers. A subclass then passes
 * its view to setupWebView, which installs the chrome client and user agent, copies stored cookies
 * and either loads the page or shows the no-internet error. Pages reply through JavaScript alerts
 * shaped "command:value". Navigation callbacks keep currentLoadingUri on the latest page. Links
 * off the landing host are handed to other apps through intents, with a separate sms parsing path.
 */
package com.talrinia.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.api.UserAgentInterceptor;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.interfaces.OnBackPressedListener;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

import app.res.BooleanIds;
import app.res.IdRes;
import app.res.ResourceIds;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Subclasses must call setupWebView before the fragment resumes, because onResume, onPause and
 * onDestroy call into webView without a null check.
 */
public abstract class BaseWebViewFragment<VM extends BaseWebViewViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements AdvancedWebView.Listener, View.OnClickListener {
    public static final String TAG = BaseWebViewFragment.class.getSimpleName();
    protected static final int REQUEST_CODE_LOGIN = 0x64;
    protected static final String SCHEME_TYPE_SMS = "sms";
    public static final String CATEGORY = "category";
    public static final String URL_TO_LOAD = "url_to_load";
    public static final String WEBPAGE_TITLE = "title";
    public static final String IS_FROM_WEB_VIEW = "isFromWebView";
    private static final String SMS_SHARE_INTENT_PREFIX = "sms:";
    private static final String SMS_INTENT_TYPE = "vnd.android-dir/mms-sms";
    private static final String SMS_BODY = "sms_body";
    private static final String SMS_ADDRESS = "address";
    public static final String QUERY_PARAM_SOURCE_KEY = "source";
    public static final String QUERY_PARAM_MOBILE_APP = "mobile_app";
    protected String currentLoadingUrl;
    /**
     * Holds the page most recently requested or started. onPageStarted, onPageError, loadUrl and
     * onExternalPageRequest replace it, and startLoadingWebpage reloads whatever it holds, which
     * is how retry returns to the page that failed.
     */
    protected Uri currentLoadingUri;
    /**
     * Set on the first startLoadingWebpage call and never reassigned here, so it keeps the first
     * page's host; onExternalPageRequest compares hosts against it to decide whether a link stays
     * in this view.
     */
    protected Uri landingPageUri;
    private AdvancedWebView webView;
    private String webpageTitle;
    /**
     * True while the page wants back presses routed to its own close() script; a
     * "backbutton:false" alert clears it and forces the back action.
     */
    private boolean isToHoldBackButtonPress = true;
    /**
     * Makes pressBackHardwareButtonForceFully act at most once per fragment instance, since
     * nothing here resets it.
     */
    private boolean isBackButtonAlreadyPressed = false;
    /**
     * Set once the subclass script is injected for the current page; onPageStarted and
     * startLoadingWebpage reset it so each new page gets the script again, and backPressed uses it
     * to know whether the page can answer close().
     */
    protected boolean isJsAlreadyAdded = false;
    /**
     * Extra headers sent with every loadUrl call made by this class; null until onCreate fills it.
     */
    protected HashMap<String, String> webviewHeaders = null;
    private String userAgent = new UserAgentInterceptor(Configuration.FLAVOR_app,
            "").userAgent;
    /**
     * When false, startLoadingWebpage calls loadHtml instead of loading the URL, and received
     * titles are passed on unchanged.
     */
    protected boolean isLoadURL = true;

    /**
     * Only takes effect if called before setupWebView, which is where the string is copied into
     * the WebSettings.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Developer : You should call super.onCreate(savedInstanceState) first.
        super.onCreate(savedInstanceState);
        // Reading the arguments here makes currentLoadingUri ready before setupWebView triggers
        // the first load.
        getDataFromIntent();
        webviewHeaders = new HashMap<>();
        webviewHeaders.put("mobileapp_request", "1");
        webviewHeaders.put("X-Mobile-App-Request", "1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case IdRes.retryButton:
                // Retry reloads currentLoadingUri, which onPageError has already set to the
                // failing URL; with no connection the tap does nothing and the error view stays.
                if (viewModel.isConnectedToInternet()) {
                    startLoadingWebpage();
                }
                break;
        }
    }

    protected abstract void hideErrorView();

    protected abstract String getCustomJs();

    protected String getDefaultTitle() {
        return webpageTitle;
    }

    protected Uri getUrlToLoad() {
        return currentLoadingUri;
    }

    /**
     * Set the listener to webview
     */
    protected void setListener() {
        // Only alert, progress and title handling live in this client; page start, finish, error
        // and external links arrive through this fragment's AdvancedWebView.Listener methods.
        final WebChromeClient webChromeClient = new WebChromeClient() {

            //cutomized action
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                String customMessage = message;
                // Only the first two colon-separated parts are read: "hamburger:true" shows the
                // icon, "backbutton:false" releases and triggers back, "login:true" closes the
                // page script and starts login. An alert without a colon or with another command
                // is just confirmed.
                String commandMessage[] = customMessage.split(":");

                if (commandMessage.length > 1) {
                    String controllerTask = commandMessage[0];
                    String taskAction = commandMessage[1];
                    if (controllerTask.equals("hamburger")) {
                        // parseBoolean yields true only for "true" in any case; any other value
                        // hides the icon.
                        boolean isShow = Boolean.parseBoolean(taskAction);
                        viewModel.getIsToShowHamburgerIcon().set(isShow);
                    } else if (controllerTask.equals("backbutton")) {
                        isToHoldBackButtonPress = Boolean.parseBoolean(taskAction);
                        if (!isToHoldBackButtonPress) {
                            pressBackHardwareButtonForceFully();
                        }
                    } else if (controllerTask.equals("login")) {
                        boolean startLogin = Boolean.parseBoolean(taskAction);
                        if (startLogin) {
                            // close() runs in the page before the login hook, which does nothing
                            // unless a subclass overrides it.
                            executeJs("close();");
                            startLoginFlow();
                        }
                    }
                }
                // Confirming and returning true suppresses the native dialog for every alert,
                // command or not, and lets the page script continue.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.e(TAG, newProgress + "");
                updateProgress(newProgress);
                // Past 80 percent the page counts as loaded: the spinner hides and the custom
                // script is injected, only once per page because isJsAlreadyAdded stops repeats as
                // progress keeps firing.
                if (newProgress > 80) {
                    hideProgress();
                    addCustomJs();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(isLoadURL) {
                    if(currentLoadingUri != null && landingPageUri != null && currentLoadingUri.getPath() != null)
                    {
                        // When loading by URL, a page at the root or one segment deep, such as "/"
                        // or "/shop", reports a null title so the subclass can use its default,
                        // while "/shop/item" passes the page title; nothing is reported if either
                        // uri is null.
                        if(currentLoadingUri.getPathSegments().size() <= 1)
                        {
                            onWebpageTitleReceived(null);
                        } else {
                            onWebpageTitleReceived(title);
                        }
                    }
                } else {
                    onWebpageTitleReceived(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Empty hook run after a "login:true" alert; a login screen started with REQUEST_CODE_LOGIN
     * comes back through onActivityResult, which refreshes cookies and reloads.
     */
    protected void startLoginFlow() {

    }

    protected abstract void updateProgress(final int newProgress);

    /**
     * add see property after page load
     */

    private void addCustomJs() {
        if (!isJsAlreadyAdded) {
            String jsTask = getCustomJs();
            // An empty script leaves the flag false, so the next progress callback asks
            // getCustomJs again.
            if (TextUtils.isEmpty(jsTask)) {
                isJsAlreadyAdded = false;
                return;
            }

            isJsAlreadyAdded = true;
            executeJs(jsTask);
        }
    }

    /**
     * execute the provided task
     */

    private void executeJs(final String task) {
        if (webView == null) {
            return;
        }
        // The result callback is null, so return values are dropped; pages answer through alerts
        // instead.
        webView.evaluateJavascript(task, null);
    }

    /**
     * press back button forcefully
     */

    private void pressBackHardwareButtonForceFully() {

        if (!isBackButtonAlreadyPressed) {
            isBackButtonAlreadyPressed = true;
            if (getActivity() == null) {
                return;
            }
            // Prefers the activity's own back handling; otherwise the activity is closed.
            if (getActivity() instanceof OnBackPressedListener) {
                OnBackPressedListener onBackPressedListener = (OnBackPressedListener) getActivity();
                onBackPressedListener.onBackPressed();
            } else {
                getActivity().finish();
            }
        }

    }

    /**
     * check back button can navigate back in page
     */

    public boolean backPressed() {
        // Returns true when the press is consumed. With the script injected and back held, the
        // page's close() result comes back as a "backbutton:" alert, and onJsAlert decides whether
        // to leave; otherwise the view's history is tried.
        if (isJsAlreadyAdded) {
            if (!isToHoldBackButtonPress) {
                return webViewCanGoBack();
            } else {
                final String task = "alert('backbutton:'+close());\n";
                executeJs(task);
            }
            return true;
        } else {
            return webViewCanGoBack();
        }
    }

    protected void setCookies(WebView webView) {
        if(getResources().getBoolean(BooleanIds.syncCookies)) {
            HashSet<String> sharedPrefs = new HashSet<>();
            Set<String> preCookies = viewModel.getPreferenceHandler().getCookies(sharedPrefs);
            String cookieValue = "";
            // Only the last stored entry containing either configured cookie name survives the
            // loop; it is then split on ";" and each piece set separately against getCookieName().
            for (String cookie : preCookies) {
                if (cookie.contains(Configuration.COOKIE) || cookie.contains(Configuration.KEY_CLOAK_COOKIE)) {
                    cookieValue = cookie;
                }
            }
            String[] cookies = cookieValue.split(";");
            CookieSyncManager.createInstance(getContext());
            CookieSyncManager.getInstance().startSync();
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            manager.acceptThirdPartyCookies(webView);
            // Existing cookies are cleared first, so the view holds only the synced pieces.
            manager.removeSessionCookie();
            manager.removeAllCookie();
            for (String cookie : cookies) {
                manager.setCookie(getCookieName(), cookie);
            }
            Logger.d(TAG, "cookies set for " + getCookieName());
            // flush writes the cookies before setupWebView starts the first load.
            manager.flush();
            CookieSyncManager.getInstance().startSync();
        }
    }

    /**
     * Subclasses override this to attach the cookies to another origin.
     */
    protected String getCookieName() {
        return Configuration.BASE_URL_API7;
    }

    protected void getDataFromIntent() {
        Bundle data = getArguments();

        if (data == null) {
            return;
        }

        if (data.containsKey(URL_TO_LOAD)) {
            currentLoadingUrl = data.getString(URL_TO_LOAD);
            currentLoadingUri = Uri.parse(currentLoadingUrl);
            if(getResources().getBoolean(BooleanIds.addMobileAppSource))
            {
                currentLoadingUri = currentLoadingUri.buildUpon().appendQueryParameter(QUERY_PARAM_SOURCE_KEY, QUERY_PARAM_MOBILE_APP).build();
                currentLoadingUrl = currentLoadingUri.toString();
            }

        }
        if (data.containsKey(WEBPAGE_TITLE)) {
            webpageTitle = data.getString(WEBPAGE_TITLE);
        }

    }

    public abstract void showProgressLoading();

    protected abstract PageNamesEnum getPageNameEnum();

    /**
     * Listener, user agent and cookies are set before startLoadingWebpage so the first request
     * already carries them.
     */
    protected void setupWebView(final AdvancedWebView webView) {
        this.webView = webView;
        webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.webView.setListener(getActivity(), this);
        this.webView.getSettings().setUserAgentString(userAgent);
        setListener();
        setCookies(this.webView);
        if (viewModel.isConnectedToInternet()) {
            startLoadingWebpage();
        } else {
            showInternetError();
        }
        Configuration.setCurrentLocaleInContext(getContext(), viewModel.getPreferenceHandler().getLanguage());
    }

    /**
     * start loading webpage
     */

    public void startLoadingWebpage() {
        isJsAlreadyAdded = false;
        showProgressLoading();
        showProgress();
        if(currentLoadingUri == null) {
            // Falls back to getUrlToLoad, which subclasses may override when no URL argument was
            // given.
            currentLoadingUri = getUrlToLoad();
        }
        if(landingPageUri == null) {
            landingPageUri = Uri.parse(currentLoadingUri.toString());
        }

        this.webView.addPermittedHostname(currentLoadingUri.toString());

        if (isLoadURL) {
            Logger.d(TAG, currentLoadingUri.toString());

            this.webView.loadUrl(currentLoadingUri.toString(),webviewHeaders);
        } else {
            loadHtml();
        }
        hideErrorView();
        this.webView.setVisibility(View.VISIBLE);
    }

    /**
     * Default only shows the view; subclasses that set isLoadURL false load their own content
     * here.
     */
    protected void loadHtml() {
        this.webView.setVisibility(View.VISIBLE);
    }

    /***
     * Common code can be in base class
     */

    protected abstract void onWebpageTitleReceived(String title);

    protected boolean isFromBlog() {
        return false;
    }

    public void showInternetError() {
        errorViewHelper.setError(getContext(), new ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build());
        webView.setVisibility(View.GONE);
    }

    public AdvancedWebView getWebView() {
        return webView;
    }

    /**
     * Performs the back navigation as a side effect and reports whether it happened.
     */
    public boolean webViewCanGoBack() {
        if (webView == null) {
            return false;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public void webViewGoBack() {
        if (webView == null) {
            return;
        }
        webView.goBack();
    }

    /**
     * Replaces the target and reloads with script injection reset; landingPageUri keeps its first
     * value.
     */
    public void loadUrl(String url) {
        currentLoadingUri = Uri.parse(url);
        startLoadingWebpage();
    }

    @Override
    public void onPageStarted(final String newUrl, Bitmap favicon) {
        showProgressLoading();
        // Follows redirects and in-page navigation so a later retry reloads the page actually
        // reached.
        currentLoadingUri = Uri.parse(newUrl);
        isJsAlreadyAdded = false;
    }

    @Override
    public abstract void onPageFinished(final String pageUrl);

    @Override
    public void onPageError(final int errorCode, final String description, final String failingUrl) {
        // Lookup and connect failures show the no-internet error and remember the failing URL for
        // retry; an unsupported scheme steps back one page; any other error only shows the loading
        // indicator.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP || errorCode == WebViewClient.ERROR_CONNECT) {
            showInternetError();
            currentLoadingUri = Uri.parse(failingUrl);
        } else if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
            webView.goBack();
        } else {
            showProgressLoading();
        }

    }

    @Override
    public void onDownloadRequested(final String url, final String suggestedFilename, final String mimeType, final long contentLength, final String contentDisposition, final String userAgent) {

    }

    public void onExternalPageRequest(final String url, final WebView view) {

        // Links carrying any of the three configured markers leave as ACTION_VIEW intents flagged
        // with IS_FROM_WEB_VIEW, with "is_from_blog=true" added when isFromBlog says so.
        if (url.contains(getResources().getString(ResourceIds.deepLinkMarker)) ||
                url.contains(getResources().getString(ResourceIds.appLinkMarker)) ||
                url.contains(getResources().getString(ResourceIds.internalLinkMarker))) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            if (isFromBlog()) {
                uri = uri.buildUpon().appendQueryParameter("is_from_blog", "true").build();
            }
            intent.setData(uri);
            intent.putExtra(IS_FROM_WEB_VIEW, true);
            startActivity(intent);
        } else {
            currentLoadingUri = Uri.parse(url);
            // Links on the landing page's host stay in this view with the same headers; links to
            // other hosts go to handleExternalPageRequest.
            if (landingPageUri != null && currentLoadingUri != null && currentLoadingUri.getHost() != null && currentLoadingUri.getHost().equals(landingPageUri.getHost())) {
                if (currentLoadingUri.getQuery() != null) {
                    String finalUrl = url;
                    // The raw (still encoded) query is appended when it does not appear verbatim
                    // in the url.
                    if (!url.contains(currentLoadingUri.getEncodedQuery())) {
                        finalUrl = finalUrl + "?" + currentLoadingUri.getEncodedQuery();
                    }
                    view.loadUrl(finalUrl, webviewHeaders);
                } else {
                    // A same-host link without a query gets Configuration.PARAM_WEBVIEW_URL
                    // appended before loading.
                    view.loadUrl(url + Configuration.PARAM_WEBVIEW_URL, webviewHeaders);

                }
            } else {
                // Skipped when detached, since handleExternalPageRequest needs the activity.
                if (getContext() != null) {

                    handleExternalPageRequest(url);
                }
            }

        }
    }

    @Override
    public abstract void onExternalPageRequest(final String url);

    /**
     * Expects a decoded shape like "sms:555?body=hi", giving number "555" and body "hi". If no app
     * handles the SMS type, an sms: URI intent for the number is used; a missing part throws and
     * is only logged.
     */
    protected void handleSMSIntent(final String url) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType(SMS_INTENT_TYPE);
            String intentParams = Uri.decode(url);
            String[] smsIntentArray = intentParams.split(Pattern.quote("?"));
            String smsNumberContentName = smsIntentArray[0];
            String phoneNumber = smsNumberContentName.split(Pattern.quote(":"))[1];
            String smsBodyContent = smsIntentArray[1];
            String smsBody = smsBodyContent.split(Pattern.quote("="))[1];
            if (sendIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(SCHEME_TYPE_SMS, phoneNumber, null));
            }
            sendIntent.putExtra(SMS_ADDRESS, phoneNumber);
            sendIntent.putExtra(SMS_BODY, smsBody);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(sendIntent);
        } catch (Exception ex) {
            Logger.logCrashlyticsException(ex);
        }
    }

    protected boolean handleExternalPageRequest(String url) {
        // The URL is first offered to any app that handles it; only when none does are the sms
        // fallback and the not-installed message tried.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            try {
                if (url.contains(SMS_SHARE_INTENT_PREFIX)) {
                    try {
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Parsed the same way as in handleSMSIntent: the part before "?" gives the
                    // number after ":", the part after "?" gives the body after "=".
                    String smsNumberContentName = url.split(Pattern.quote("?"))[0];
                    String phoneNumber = smsNumberContentName.split(Pattern.quote(":"))[1];
                    String smsBodyContent = url.split(Pattern.quote("?"))[1];
                    String smsBody = smsBodyContent.split(Pattern.quote("="))[1];
                    // Reached only after this intent failed to resolve above, so an sms: URI
                    // intent for the number takes its place.
                    if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(SCHEME_TYPE_SMS, phoneNumber, null));
                    }
                    intent.putExtra(SMS_ADDRESS, phoneNumber);
                    intent.putExtra(SMS_BODY, smsBody);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
            } catch (final Exception ex) {
                Logger.logCrashlyticsException(ex);
            }
            String errorMessage = null;
            // Messenger and WhatsApp links with no handling app show a not-installed snackbar;
            // other unhandled links end without a message.
            if (url.contains("messenger")) {
                errorMessage = getString(ResourceIds.messengerNotInstalled);
            } else if (url.contains("whatsapp")) {
                errorMessage = getString(ResourceIds.whatsappNotInstalled);
            }
            if (!TextUtils.isEmpty(errorMessage)) {
                showErrorSnackBarAlert(errorMessage);
            }
        }
        // Returns true on every path, whether or not anything was started.
        return true;
    }

    protected abstract void showErrorSnackBarAlert(String errorMessage);

    @Override
    public void onResume() {
        super.onResume();
        // webView is used unguarded, so setupWebView must have run by now.
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The view pauses before super.onPause, mirroring onResume where it resumes after super.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the cookies are re-synced and the page reloaded so it picks up
        // the new session.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            setCookies(webView);
            startLoadingWebpage();
        }
    }

    protected void shareWebUrl() {
        if (getContext() == null) {
            return;
        }
        String urlTobeShared = webView.getUrl();
        if (TextUtils.isEmpty(urlTobeShared)) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, urlTobeShared);
        sendIntent.setType("text/plain");
        ActivityInfo activityInfo = sendIntent.resolveActivityInfo(getContext().getPackageManager(), sendIntent.getFlags());
        // Nothing is started when no exported activity can receive the shared text.
        if (activityInfo == null || !activityInfo.exported) {
            return;
        }
        startActivity(sendIntent);

    }
}
