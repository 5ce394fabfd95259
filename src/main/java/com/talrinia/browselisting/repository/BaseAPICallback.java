package com.talrinia.browselisting.repository;

import androidx.lifecycle.MutableLiveData;

import com.talrinia.common.base.BaseViewModel;

import retrofit2.Callback;

/**
 * Callback that writes its result into the LiveData it was given; the subclasses decide what
 * goes there on a response and on a failure.
 */
public abstract class BaseAPICallback<T> implements Callback<T> {

    protected final BaseViewModel viewModel;
    protected final MutableLiveData<T> apiResponse;

    public BaseAPICallback(BaseViewModel viewModel, MutableLiveData<T> apiResponse) {
        this.viewModel = viewModel;
        this.apiResponse = apiResponse;
    }
}
