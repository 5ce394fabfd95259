package com.talrinia.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.interfaces.ViewModelCallBackObserver;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.AndroidSupportInjection;

import app.res.IdRes;

/**
 * Base for dialogs that get a view model factory by injection, pick a view model owner, wire a
 * progress layout and report the screen to Firebase on resume.
 */
public abstract class BaseDialogFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends DialogFragment implements ViewModelCallBackObserver {

    /**
     * Package-private so the injector in this package can set it; it must be set before onCreate
     * reads it.
     */
    ViewModelProvider.Factory viewModelFactory;

    public DB binding;
    public VM viewModel;

    private LinearLayout progressBar;

    /**
     * Override this method return the layout id that you want to be shown on the screen.
     * @return Layout id
     */
    public abstract int getLayoutRes();

    /**
     * Override this method and return the class that you are using as your view model
     * @return return your view model class
     */
    public abstract Class<VM> getViewModel();

    public boolean isToUseActivityContext(){
        return false;
    }

    public boolean isToUseParentFragmentContext(){
        return false;
    }

    /**
     * Override this method from child class and return the screen name to report firebase events to the related screen.
     */
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_USER_ROLE_SELECTION.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection precedes super.onCreate and the view model lookup because viewModelFactory is
        // used below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Both shared owners fall back to this fragment when the activity or parent is null, so
        // viewModel is never left unset.
        if(isToUseActivityContext() && getActivity() != null)
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(getViewModel());
        else if(isToUseParentFragmentContext() && getParentFragment() != null)
            viewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(getViewModel());
        else
            viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModel());

        viewModel.addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        binding = (DB) dataBinding;

        // Here we are checking instance of the layout binding to avoid the crash when the layout was not inflated properly.
        if (dataBinding != null && dataBinding instanceof ViewDataBinding) {
            // Here the progress view is the layout with id progress_bar_layout and is cast to
            // LinearLayout, so a view of another type under that id throws ClassCastException.
            progressBar = dataBinding.getRoot().findViewById(IdRes.progress_bar_layout);
            if(progressBar != null) progressBar.setVisibility(View.GONE);
            return binding.getRoot();
        }

        // Without a binding, binding stays null and progressBar is never found, so the progress
        // methods do nothing.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.removeObserver(this);
    }

    @Override
    public void onObserve(ViewModelEventsEnum dataEvent, int dataCode, Object data) {

    }

    @Override
    public void onObserve(ViewModelEventsEnum dataEvent, Object data) {

    }

    /**
     * Show progress on screen
     */
    public void showProgress(){
        if (progressBar != null && !progressBar.isShown()){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide progress on screen
     */
    public void hideProgress(){
        if (progressBar != null && progressBar.getVisibility() != View.GONE){
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the text in a font tag with the given color
     */
    protected String getColoredSpanned(String text, String color) {
        // The color is inserted unquoted and neither value is escaped; for example, text "Hi" and
        // color "#FF0000" give <font color=#FF0000>Hi</font>.
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    public void setFirebaseScreenName(String screenName) {

        if (screenName != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            mFirebaseAnalytics.setCurrentScreen(getActivity(), screenName, null /* class override */);

            // This runs on every resume, so it also clears a Firebase user id that was set before
            // a logout.
            if(viewModel.getUserManager().getUserId() != null){
                mFirebaseAnalytics.setUserId(viewModel.getUserManager().getUserId());
            }
            else{
                mFirebaseAnalytics.setUserId(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses that do not override getFirebaseScreenName report the default user role
        // selection page name.
        setFirebaseScreenName(getFirebaseScreenName());
    }

    protected void doStartActivity(Context activity, Class goTo){
        Intent intent = new Intent(activity, goTo);
        startActivity(intent);
    }
}
