/*
 * Dagger members injector for SavedSearchFragment that holds one Provider per dependency and, for
 * each fragment passed in, fetches fresh values and writes them into the fragment's fields.
 * injectMembers sets the Android injector first, then the ViewModel factory through the
 * base-fragment injector, and the UserManager last. The VM type parameter only carries the
 * fragment's generic type through, so one injector instance serves a single ViewModel type.
 */
package com.talrinia.browselisting.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Injects dependencies required by {@link SavedSearchFragment}.
 *
 * @param <VM> the type of ViewModel
 */
public final class SavedSearchFragment_MembersInjector<VM extends SavedSearchedViewModelBase> implements MembersInjector<SavedSearchFragment<VM>> {
  /**
   * Creates a new MembersInjector for SavedSearchFragment
   * */
  public static <VM extends SavedSearchedViewModelBase> MembersInjector<SavedSearchFragment<VM>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    // The factory fixes VM through the call site's type inference; it just forwards the three
    // providers to the constructor.
    return new SavedSearchFragment_MembersInjector<VM>(
        androidInjectorProvider,
        viewModelFactoryProvider,
        userManagerProvider);
  }

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public SavedSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(SavedSearchFragment<VM> instance) {
    // Each Provider.get() is called once per injected fragment, so whether instances are shared
    // depends on the providers' scopes.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Writes the field directly, so SavedSearchFragment.userManager must stay non-private and in
   * this package for this to compile.
   */
  public static <VM extends SavedSearchedViewModelBase> void injectUserManager(
      SavedSearchFragment<VM> instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
