/*
 * Injects an existing TrendsIndexActivityNew in three steps. It sets the Android injector into the
 * DaggerAppCompatActivity part, then the ViewModelProvider.Factory into the BaseActivity part,
 * then the currency repository into the activity's own currencyUtils field. The injector is
 * generic in VM, so one class serves the activity for any TrendsIndexesViewModelBase subtype; the
 * type parameter only affects compile-time checks.
 */
package com.talrinia.browselisting.detail.trendsindices.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.detail.trendsindices.viewmodel.TrendsIndexesViewModelBase;
import com.talrinia.common.base.BaseActivity_MembersInjector;
import com.talrinia.common.repositories.CurrencyRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TrendsIndexActivityNew_MembersInjector<VM extends TrendsIndexesViewModelBase> implements MembersInjector<TrendsIndexActivityNew<VM>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CurrencyRepository> currencyUtilsProvider;

  public TrendsIndexActivityNew_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CurrencyRepository> currencyUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
  }

  public static <VM extends TrendsIndexesViewModelBase> MembersInjector<TrendsIndexActivityNew<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CurrencyRepository> currencyUtilsProvider) {
    return new TrendsIndexActivityNew_MembersInjector<VM>(androidInjectorProvider, viewModelFactoryProvider, currencyUtilsProvider);
  }

  @Override
  public void injectMembers(TrendsIndexActivityNew<VM> instance) {
    // Superclass fields are filled before the subclass field, each from one provider get() per
    // call. A provider that throws stops the remaining steps.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCurrencyUtils(instance, currencyUtilsProvider.get());
  }

  public static <VM extends TrendsIndexesViewModelBase> void injectCurrencyUtils(
      TrendsIndexActivityNew<VM> instance, CurrencyRepository currencyUtils) {
    // Direct assignment works because this injector sits in the activity's package. The repository
    // is stored exactly as the provider returned it.
    instance.currencyUtils = currencyUtils;
  }
}
