/*
 * Shows a web page in a WebView on top of BaseWebViewFragment, supplying its layout, progress bar,
 * error view and title. getInstance puts the URL and title into the arguments. onViewCreated sets
 * the toolbar title, wires the error view's action button and the back button, and prepares the
 * WebView. Link requests that leave the page go either to an SMS handler or through a path check
 * that can send the user back to a fresh home screen.
 */
package com.ixrotor.main.views.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrotor.main.databinding.FragmentWebviewBinding;
import com.ixrotor.main.utils.AuthNavigator;
import com.ixrotor.main.utils.BaseHomeNavigator;
import com.ixrotor.main.viewmodels.ExternalPageWebViewModel;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.login.R;

public class ProjectWebViewFragment extends BaseWebViewFragment<ExternalPageWebViewModel, FragmentWebviewBinding> {


    public static ProjectWebViewFragment getInstance(String url ,String title){
        ProjectWebViewFragment projectWebViewFragment =new ProjectWebViewFragment();
        Bundle bundle=new Bundle();

        bundle.putString("url_to_load", url);
        bundle.putString("title", title);

        projectWebViewFragment.setArguments(bundle);
        return projectWebViewFragment;
    }

    @Override
    protected PageNamesEnum getPageNameEnum() {
        return PageNamesEnum.PAGE_PROJECT_WEB_VIEW;
    }

    @Override
    protected void hideErrorView() {
        errorViewHelper.setErrorViewVisibility(View.GONE);
    }

    @Override
    public void onExternalPageRequest(String url) {
        // Only URLs with an sms: or smsto: scheme go to the SMS handler.
        String scheme = Uri.parse(url).getScheme();
        if("sms".equalsIgnoreCase(scheme) || "smsto".equalsIgnoreCase(scheme)) {
            handleSMSIntent(url);
        } else {
            // All other schemes go through the two-argument overload with this fragment's WebView.
            onExternalPageRequest(url,binding.webview);
        }
    }

    @Override
    public void onPageFinished(String url) {
        // Both the inline progress bar and the base class progress indicator are hidden once
        // loading ends.
        binding.progressBar.setVisibility(View.GONE);
        hideProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pending bindings are executed first so the bound views are in place before they are
        // looked up and configured.
        binding.executePendingBindings();
        TextView tvTitle = view.findViewById(R.id.tbTitle);
        // The toolbar title view may be absent from the layout, so it is null-checked before the
        // default title is set.
        if(tvTitle!=null)
        {
            tvTitle.setText(getDefaultTitle());
        }


        // This fragment handles the error view's action button.
        errorViewHelper.setActionButtonListener(this);
        setupWebView(binding.webview);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getActivity()!=null)
                    getActivity().onBackPressed();
            }
        });

    }
    @Override
    public Class getViewModel() {
        return ExternalPageWebViewModel.class;
    }

    @Override
    protected void showErrorSnackBarAlert(String message) {
        AppAlerts.showSnack(binding.getRoot(), getContext(), message);
    }

    @Override
    public void showInternetError() {
        super.showInternetError();
        // The error view is made visible on top of whatever the base class does for a missing
        // connection.
        errorViewHelper.setErrorViewVisibility(View.VISIBLE);

    }

    @Override
    protected String getCustomJs() {
        return viewModel.getCustomJs();
    }

    @Override
    protected void onWebpageTitleReceived(String title) {
    }

    @Override
    public void showProgressLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return com.bayut.bayuteg.R.layout.fragment_webview;
    }

    @Override
    protected void startLoginFlow() {
        super.startLoginFlow();
        // Opens login with request code 100, so the result of this flow comes back under that
        // code.
        AuthNavigator.openLoginActivityForResult(this, 100, getPageNameEnum(), "");
    }

    @Override
    protected void updateProgress(int newProgress) {
        binding.progressBar.setProgress(newProgress);
    }

    @Override
    public void onExternalPageRequest(String url, WebView webView) {
        // When the ViewModel's override flag is on, a URL with no path segments, such as one made
        // only of scheme and host, restarts at home with a cleared stack and closes the current
        // activity. A URL with a path, or any URL when the flag is off, falls back to the base
        // handling.
        if(viewModel.isOverriedExternalPageRequest()) {
            Uri uri = Uri.parse(url);
            if (uri.getPathSegments() == null || uri.getPathSegments().size() == 0) {
                BaseHomeNavigator.openWithClearStack(getContext());
                Activity activity = getActivity();

                if (activity != null) {
                    activity.finish();
                }
            } else {
                super.onExternalPageRequest(url, webView);
            }
        }else {
            super.onExternalPageRequest(url,webView);
        }
    }
}
