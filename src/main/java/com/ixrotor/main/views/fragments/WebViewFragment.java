/*
 * Shows a web page in one fixed layout on top of the shared web-view base, using the url and title
 * from the arguments. onViewCreated looks up the views, sets the default title, rewrites the user
 * agent and hands the web view to setupWebView. The base then calls back into the progress,
 * page-finished and external-request hooks. Links containing the property-detail prefix open a
 * native detail screen, and all other external links go to the base handler. The web view and
 * progress bar fields are protected, so subclasses can reach them.
 */
package com.ixrotor.main.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3;
import com.ixrotor.main.utils.AuthNavigator;
import androidx.databinding.ViewDataBinding;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;
import com.talrinia.pm.R;

import im.delight.android.webview.AdvancedWebView;

public class WebViewFragment extends BaseWebViewFragment<BaseWebViewViewModel, ViewDataBinding> {

    protected AdvancedWebView webview;

    private TextView tvTitle;
    private View ivBack;

    protected ProgressBar progressBar;

    public static BaseWebViewFragment getInstance(String url, String title) {
        BaseWebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url_to_load", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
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
        return null;
    }

    @Override
    public void showProgressLoading() {
        showProgress();
        // The base indicator and this progress bar are both shown here, and onPageFinished hides
        // both again.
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
        // The prefix may appear anywhere in the url, and url must be non-null because contains is
        // called on it directly.
        if (url.contains(getString(R.string.STR_PREFIX_PROPERTY_DETAIL))) {
            Intent intent = new Intent(getContext(), PropertyDetailActivityRevision3.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("isFromWebView", true);
            intent.putExtra("is_from_agent_detail", true);
            startActivity(intent);
        } else {
            // Non-detail links go to the base overload with the web view found in initViews.
            super.onExternalPageRequest(url, webview);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // tvTitle and ivBack are not null-checked, so the layout must contain both ids.
        tvTitle.setText(getDefaultTitle());
        errorViewHelper.setActionButtonListener(this);
        // Unlike DrawerWebViewFragment, this always rewrites the user agent, and it does so before
        // setupWebView.
        setUserAgent();
        setupWebView(webview);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click that arrives after the fragment has been detached
                // from its activity.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    private void initViews(View view) {
        webview = view.findViewById(com.talrinia.pm.R.id.webview);
        progressBar = view.findViewById(com.talrinia.pm.R.id.progressBar);
        tvTitle = view.findViewById(com.talrinia.login.R.id.tbTitle);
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
        // Runs the base login steps first and then opens the login screen for a result, tagged
        // with this page's name.
        AuthNavigator.openLoginActivityForResult(this, 100, getPageNameEnum(), "");
    }

    @Override
    protected void showErrorSnackBarAlert(String error) {
        // Anchors the snackbar to getView, the fragment's root view.
        AppAlerts.showSnack(getView(), getContext(), error);
    }

    @Override
    protected void hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE);
    }
}
