/*
 * Shows a news page in a WebView under a toolbar whose title follows the loaded page, with back
 * and share buttons. getInstance puts the URL and title into the arguments. onViewCreated sets the
 * default title, wires the error view, the WebView and the buttons. The base class then calls back
 * into this class to update the progress bar, the title and share visibility, the error view and
 * the login flow.
 */
package com.ixrotor.main.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;
import com.ixrotor.main.databinding.FragmentNewsWebviewBinding;
import com.ixrotor.main.utils.AuthNavigator;
import com.talrinia.common.base.BaseWebViewFragment;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.util.AppAlerts;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

public class NewsWebViewFragment extends BaseWebViewFragment<BaseWebViewViewModel, FragmentNewsWebviewBinding> {

    private static int REQUEST_CODE_NEXT_PAGE = 1244;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_news_webview;
    }

    @Override
    public Class getViewModel() {
        return BaseWebViewViewModel.class;
    }

    /**
     * Passes both strings through the fragment arguments so they survive when the fragment is
     * recreated.
     */
    public static NewsWebViewFragment getInstance(String urlToLoad, String title) {
        NewsWebViewFragment newsWebViewFragment = new NewsWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_to_load", urlToLoad);
        bundle.putString("title", title);
        newsWebViewFragment.setArguments(bundle);
        return newsWebViewFragment;
    }

    @Override
    protected void showErrorSnackBarAlert(String errorMsg) {
        AppAlerts.showSnack(binding.getRoot(), getContext(), errorMsg);
    }

    @Override
    protected String getCustomJs() {

        // No custom script is supplied for this page.
        return null;
    }

    @Override
    protected void updateProgress(int progress) {
        binding.progressBar.setProgress(progress);
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default title is shown until onWebpageTitleReceived replaces it with the page's own
        // title.
        binding.tbTitle.setText(getDefaultTitle());
        binding.executePendingBindings();
        binding.setToShowHamburgerMenu(viewModel.getIsToShowHamburgerIcon());

        errorViewHelper.setActionButtonListener(this);
        setupWebView(binding.webview);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null once the fragment is detached, so a late click is ignored.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWebUrl();
            }
        });

    }

    @Override
    protected void startLoginFlow() {
        super.startLoginFlow();
        // The empty string is passed as the last argument to the login screen together with this
        // page's analytics name.
        AuthNavigator.openLoginActivityForResult(this, REQUEST_CODE_LOGIN, getPageNameEnum(), "");
    }

    @Override
    protected void onWebpageTitleReceived(String title) {

        // A null or empty title falls back to the default and hides sharing; a page titled "World
        // News" shows that text and makes the share button visible.
        if (TextUtils.isEmpty(title)) {
            binding.tbTitle.setText(getDefaultTitle());
            binding.ivShare.setVisibility(View.GONE);

        } else {
            binding.tbTitle.setText(title);
            binding.ivShare.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected PageNamesEnum getPageNameEnum() {
        return PageNamesEnum.PAGE_NEWS;
    }


    @Override
    public void onPageFinished(String url) {
        // Hides both this fragment's progress bar and the base class's progress indicator.
        binding.progressBar.setVisibility(View.GONE);
        hideProgress();
    }


    @Override
    protected void hideErrorView() {
        // The error view is owned by errorViewHelper, which onViewCreated also uses to route its
        // action button to this fragment.
        errorViewHelper.setErrorViewVisibility(View.GONE);
    }

    @Override
    public void showInternetError() {
        super.showInternetError();
        errorViewHelper.setErrorViewVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExternalPageRequest(String pageUrl) {
        // Routes the request to the two-argument overload with this fragment's WebView; that
        // overload only calls the base implementation.
        onExternalPageRequest(pageUrl, binding.webview);
    }

    @Override
    public void onExternalPageRequest(String pageUrl, WebView view) {
        super.onExternalPageRequest(pageUrl, view);

    }
}
