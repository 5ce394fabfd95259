/*
 * Hosts a blog page in a web view on top of the shared web-view base fragment, which reads the url
 * and title that getInstance puts in the arguments. onViewCreated looks up the title, back, share
 * and progress views and then hands the web view to setupWebView. After that, the base calls back
 * into the progress, page-finished, title and external-request hooks. The page title decides
 * whether sharing is offered: a missing title falls back to the default title and hides the share
 * icon.
 */
package com.ixrotor.main.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.utils.AuthNavigator;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;
import com.talrinia.login.R;

import im.delight.android.webview.AdvancedWebView;

public class BlogWebViewFragment extends BaseWebViewFragment<BaseWebViewViewModel, ViewDataBinding> {

    private TextView tvTitle;
    private AdvancedWebView webview;
    private View ivBack;
    private ProgressBar progressBar;
    private View ivShare;

    /**
     * The bundle keys are the same ones the other web-view fragments in this package use, so the
     * base reads them the same way for every subclass.
     */
    public static BlogWebViewFragment getInstance(String url, String title) {
        BlogWebViewFragment fragment = new BlogWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url_to_load", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return com.bayut.bayuteg.R.layout.fragment_blog_webview;
    }

    @Override
    public Class<BaseWebViewViewModel> getViewModel() {
        return BaseWebViewViewModel. class;
    }

    @Override
    protected PageNamesEnum getPageNameEnum() {
        return PageNamesEnum.PAGE_BLOG;
    }

    @Override
    protected String getCustomJs() {
        return null;
    }



    @Override
    public void showProgressLoading() {
        // progressBar is not null-checked, so this and the other progress hooks need the layout to
        // contain the progressBar id.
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
        // TextUtils.isEmpty treats null and empty titles alike. For example, a title of "Tips" is
        // shown and reveals the share icon, while a null title shows the default and hides it.
        if (TextUtils.isEmpty(title)) {
            // These null checks cover layouts that lack the views, since findViewById returns null
            // for a missing id.
            if (tvTitle != null)
                tvTitle.setText(getDefaultTitle());
            if(ivShare!=null)
                ivShare.setVisibility(View.GONE);
        } else {
            if (tvTitle != null)
                tvTitle.setText(title);
            if(ivShare!=null)
                ivShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExternalPageRequest(String url) {
        // Delegates to the base overload with the web view found in onViewCreated, so it relies on
        // that lookup having run first.
        onExternalPageRequest(url, webview);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tbTitle);
        webview = view.findViewById(com.talrinia.pm.R.id.webview);
         // Unlike tvTitle and ivShare, ivBack and progressBar are not null-checked, so the click
         // listener below throws if the layout lacks ivBack.
         ivBack = view.findViewById(com.bayut.bayuteg.R.id.ivBack);
         progressBar = view.findViewById(com.talrinia.pm.R.id.progressBar);
        ivShare = view.findViewById(com.bayut.bayuteg.R.id.iv_share);
        if (tvTitle != null)
            tvTitle.setText(getDefaultTitle());
        // Pending data bindings are flushed before the web view is set up.
        binding.executePendingBindings();
        errorViewHelper.setActionButtonListener(this);
        // Called after every view lookup, so the hooks above find their fields populated if
        // loading starts right away.
        setupWebView(webview);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
       // Looks up the same share id again, this time through the binding root; the click listener
       // is attached only if that view exists.
       View shareView = binding.getRoot().findViewById(com.bayut.bayuteg.R.id.iv_share);
        if (shareView != null) {
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareWebUrl();
                }
            });

        }

    }


    @Override
    protected boolean isFromBlog() {
        return true;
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
        // The snackbar is anchored to the binding root.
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
