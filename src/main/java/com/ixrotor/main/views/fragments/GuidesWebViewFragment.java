/*
 * Shows guide pages in a web view whose views come from a generated binding instead of
 * findViewById. getInstance stores the url and title for the shared web-view base. onViewCreated
 * sets the bound title, registers the error-view action listener and passes the bound web view to
 * setupWebView. From then on, the base drives the progress, page-finished and external-request
 * hooks.
 */
package com.ixrotor.main.views.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.GuidesWebviewBinding;
import com.ixrotor.main.utils.AuthNavigator;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

public class GuidesWebViewFragment extends BaseWebViewFragment<BaseWebViewViewModel, GuidesWebviewBinding> {

    public static GuidesWebViewFragment getInstance(String url, String title) {
        GuidesWebViewFragment fragment = new GuidesWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url_to_load", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guides_webview;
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
        // The base indicator and the bound progress bar are both shown here, and onPageFinished
        // hides both again.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        binding.progressBar.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    protected void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    @Override
    protected void onWebpageTitleReceived(String title) {

    }

    @Override
    public void onExternalPageRequest(String url) {
        // External links go to the base handler with the bound web view; there is no special
        // routing here.
        onExternalPageRequest(url, binding.webview);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pending bindings are flushed before the title variable is set and the web view is handed
        // to the base.
        binding.executePendingBindings();
        binding.setTitle(getDefaultTitle());
        errorViewHelper.setActionButtonListener(this);
        setupWebView(binding.webview);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a click that arrives after the fragment has been detached
                // from its activity.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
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
        AppAlerts.showSnack(binding.getRoot(), getContext(), error);
    }

    @Override
    public void showInternetError() {
        // Keeps the base error handling and then shows the error view; hideErrorView reverses
        // this.
        super.showInternetError();
        errorViewHelper.setErrorViewVisibility(View.VISIBLE);
    }

    @Override
    protected void hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE);
    }
}
