/*
 * Shows a web page either in a plain web-view layout or in a drawer layout with its own toolbar,
 * chosen by a flag in the arguments. getInstance stores the url, the title and two flags.
 * getLayoutRes, onViewCreated and the user-agent step read them back, and setupWebView then starts
 * the shared base behaviour. onExternalPageRequest sends each link the page opens to a
 * property-detail screen, back into this web view, or to the base handler. A back-press callback
 * tied to the view lifecycle steps back through web history and finishes the activity once there
 * is none left.
 */
package com.ixrotor.main.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3;
import com.ixrotor.main.utils.AuthNavigator;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;
import com.talrinia.login.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import im.delight.android.webview.AdvancedWebView;

public class DrawerWebViewFragment extends BaseWebViewFragment<BaseWebViewViewModel, ViewDataBinding> {
    /**
     * Argument key that controls whether the user-agent rewrite runs; when the key is absent, the
     * rewrite runs.
     */
    private static final String SHOULD_ADD_USER_AGENT = "should_add_user_agent";
    /**
     * Argument key that selects the drawer layout and the toolbar setup; when the key is absent,
     * neither is used.
     */
    private static final String SHOULD_LOAD_DRAWER_WEB_VIEW = "should_load_drawer_web_view";
    private AdvancedWebView webview;

    private TextView tvTitle;
    private View ivBack;

    private Toolbar toolbar;

    private ProgressBar progressBar;

    public static BaseWebViewFragment getInstance(String url, String title) {
        // The two-argument form keeps the user-agent rewrite on and the drawer layout off.
        return getInstance(url, title, true, false);
    }

    public static BaseWebViewFragment getInstance(String url, String title, boolean shouldAddUserAgent, boolean shouldLoadDrawerWebView) {
        BaseWebViewFragment fragment = new DrawerWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url_to_load", url);
        args.putString("title", title);
        args.putBoolean(SHOULD_ADD_USER_AGENT, shouldAddUserAgent);
        args.putBoolean(SHOULD_LOAD_DRAWER_WEB_VIEW, shouldLoadDrawerWebView);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        // getArguments may be null and getBoolean defaults to false, so a fragment created without
        // arguments gets the plain layout.
        if (getArguments() != null && getArguments().getBoolean(SHOULD_LOAD_DRAWER_WEB_VIEW)) {
            return com.bayut.bayuteg.R.layout.fragment_drawer_webview;
        }
        return com.bayut.bayuteg.R.layout.fragment_webview;
    }

    @Override
    public Class getViewModel() {
        return BaseWebViewViewModel.class;
    }

    @Override
    protected PageNamesEnum getPageNameEnum() {
        return PageNamesEnum.PAGE_WEB_CONTENT;
    }

    @Override
    protected String getCustomJs() {
        // remove header and footer from webpage when activated from remote config.
        if (FirebaseRemoteConfig.getInstance().getBoolean("should_hide_aboutus_header")) {
            // removeElement keeps removing elements[0] because getElementsByClassName returns a
            // live collection that shrinks as each node is removed.
            return "function removeElement (elementName){\n" +
                    "const elements = document.getElementsByClassName(elementName);\n" +
                    "    while(elements.length > 0){\n" +
                    "        elements[0].parentNode.removeChild(elements[0]);\n" +
                    "    }\n" +
                    "}\n" +
                    "function removeSiteElements(){\n" +
                    "removeElement('header');\n" +
                    "removeElement('footer');\n" +
                    "removeElement('applications');\n" +
                    "}removeSiteElements();\n" +
                    "const note = document.querySelector('.ourTeam');\n" +
                    "note.style.marginBottom = \"60px\";";
        }
        return null;
    }

    @Override
    public void showProgressLoading() {
        showProgress();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    protected void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onWebpageTitleReceived(String title) {

    }

    @Override
    public void onExternalPageRequest(String url) {
        // The property-detail prefix may appear anywhere in the url and is checked first. A url
        // that contains both the prefix and "/brokers" therefore opens the native detail screen.
        if (url.contains(getString(com.talrinia.pm.R.string.STR_PREFIX_PROPERTY_DETAIL))) {
            Intent intent = new Intent(getContext(), PropertyDetailActivityRevision3.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("isFromWebView", true);
            intent.putExtra("is_from_agent_detail", true);
            startActivity(intent);
        } else if (url.contains("/brokers")) {
            // Broker pages stay inside this web view and reuse the base headers instead of going
            // to the base handler.
            webview.loadUrl(url, webviewHeaders);
        } else {
            super.onExternalPageRequest(url, webview);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so a rebuilt view does not stack duplicate callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // initViews must run before the fields below are used. tvTitle is not null-checked, so
        // both layouts need the tbTitle id.
        initViews(view);
        tvTitle.setText(getDefaultTitle());

        errorViewHelper.setActionButtonListener(this);
        // Here getBoolean defaults to true, matching the two-argument getInstance; a bundle
        // without the key still gets the rewritten user agent.
        if (getArguments() == null || getArguments().getBoolean(SHOULD_ADD_USER_AGENT, true)) {
            // Runs before setupWebView, so the modified user agent is in place before the web view
            // is set up.
            setUserAgent();
        }
        setupWebView(webview);

        if (ivBack != null)
            ivBack.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());

        if (getArguments() != null && getArguments().getBoolean(SHOULD_LOAD_DRAWER_WEB_VIEW)) {
            // Only the drawer layout gets the base toolbar setup. The toolbar is looked up in both
            // layouts and may be null in the plain one.
            setUpToolbar(toolbar, getDefaultTitle(), R.color.toolbar_bg_color, false, null);
        }
    }

    /**
     * Enabled from the start, so it handles every back press while the view lives: it goes back in
     * web history if possible and otherwise finishes the hosting activity.
     */
    private OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                if (getActivity() != null)
                    getActivity().finish();
            }
        }
    };

    private void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        webview = view.findViewById(com.talrinia.pm.R.id.webview);
        progressBar = view.findViewById(com.talrinia.pm.R.id.progressBar);
        tvTitle = view.findViewById(R.id.tbTitle);
        ivBack = view.findViewById(com.bayut.bayuteg.R.id.ivBack);
    }

    private void setUserAgent() {
        String defaultUa = webview.getSettings().getUserAgentString();
        // Replace the Chrome version in the default user agent and append the app's user agent name.
        String polyfillUA = defaultUa.replaceAll("Chrome/(\\d+\\.?)+", "Chrome/4.6.6");
        setUserAgent(polyfillUA + getString(com.bayut.bayuteg.R.string.user_agent_name));
    }

    @Override
    protected void startLoginFlow() {
        super.startLoginFlow();
        AuthNavigator.openLoginActivityForResult(this, 100, getPageNameEnum(), "");
    }

    @Override
    protected void showErrorSnackBarAlert(String error) {
        // Anchors the snackbar to getView, the fragment's root view, rather than to a binding
        // root.
        AppAlerts.showSnack(getView(), getContext(), error);
    }

    @Override
    protected void hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE);
    }
}
