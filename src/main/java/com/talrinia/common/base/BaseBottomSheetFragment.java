/*
 * Abstract base for bottom sheet dialogs that pairs a layout with a view model and an optional
 * progress view. onCreate injects the view model factory, obtains the view model from the
 * activity, the parent fragment or this fragment, and registers this fragment as its observer
 * until onDestroy. onCreateView inflates through data binding unless a subclass opts out, and
 * hides any progress_bar view it finds. onViewCreated repeats that lookup when it found nothing.
 */
package com.talrinia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.interfaces.ViewModelCallBackObserver;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

import app.res.IdRes;
import res.StyleRes;

public abstract class BaseBottomSheetFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BottomSheetDialogFragment implements ViewModelCallBackObserver {

    public static final String TAG = "BaseBottomSheet";
    public ViewModelProvider.Factory viewModelFactory;

    protected View progressBarParent;
    protected View progressBar;
    public VM viewModel;
    public DB binding;

    @Override
    public int getTheme() {
        return StyleRes.BottomSheetDialogTheme;
    }

    public abstract int getLayoutRes();

    public abstract Class<? extends VM> getViewModel();

    public abstract String getFirebaseScreenName();

    /**
     * To override this method and return true from the implementer when binding is not used in the layout.
     * This allows us to use common binding variable declaration `DB binding` without getting crashed. Default is false.
     */
    public boolean isToNotUseViewBinding() {
        return false;
    }

    public boolean isToUseActivityContext() {
        return false;
    }

    protected boolean isToUseParentFragmentContext() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before the provider calls below, which read viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // The activity scope shares one instance across that activity's fragments; the parent
        // option falls back to this sheet's own scope when there is no parent fragment.
        if(isToUseActivityContext())
            viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(getViewModel());
        else if(isToUseParentFragmentContext() && getParentFragment() != null)
            viewModel = new ViewModelProvider(getParentFragment(), viewModelFactory).get(getViewModel());
        else
            viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModel());

        // Paired with removeObserver in onDestroy, so onObserve receives events only during the
        // fragment's lifetime.
        viewModel.addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if(isToNotUseViewBinding()){
            return inflater.inflate(getLayoutRes(), container, false);
        }

        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        // The cast is unchecked because of erasure, so DB must match the layout's generated
        // binding class.
        binding = (DB) dataBinding;

        // Here we are checking instance of the layout binding to avoid the crash when the layout was not inflated properly.
        if (dataBinding != null && dataBinding instanceof ViewDataBinding) {
            progressBar = dataBinding.getRoot().findViewById(IdRes.progress_bar);
            if(progressBar != null) progressBar.setVisibility(View.GONE);
            return binding.getRoot();
        }

        // When data binding yields null, the layout is inflated as a plain view and binding stays
        // null.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Covers the paths where onCreateView skipped the lookup, such as opting out of binding or
        // the plain inflation fallback.
        if(progressBar == null){
            progressBar= view.findViewById(IdRes.progress_bar);
        }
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
        // isShown is also false when an ancestor is hidden, and in that case the view is still set
        // to VISIBLE.
        if (isAdded() && progressBar != null && !progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide progress on screen
     */
    public void hideProgress(){
        // Repeated calls after the view is gone change nothing.
        if (isAdded() && progressBar != null && progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
