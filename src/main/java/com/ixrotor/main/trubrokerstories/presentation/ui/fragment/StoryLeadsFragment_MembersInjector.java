/*
 * Fills the injectable fields of a TruBrokerStoryFragment that already exists, since nothing here
 * constructs it. Three providers are stored at construction. injectMembers takes one value from
 * each and passes them in turn to the DaggerFragment injector for the Android injector, to the
 * BaseFragment injector for the view-model factory, and to this class's own static setter for the
 * story click listener.
 */
package com.ixrotor.main.trubrokerstories.presentation.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.trubrokerstories.utils.TruBrokerStoryActions;
import com.talrinia.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class StoryLeadsFragment_MembersInjector implements MembersInjector<TruBrokerStoryFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<TruBrokerStoryActions> storyLeadsClickListenerProvider;

  public StoryLeadsFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<TruBrokerStoryActions> storyLeadsClickListenerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storyLeadsClickListenerProvider = storyLeadsClickListenerProvider;
  }

  public static MembersInjector<TruBrokerStoryFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<TruBrokerStoryActions> storyLeadsClickListenerProvider) {
    return new StoryLeadsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, storyLeadsClickListenerProvider);
  }

  /**
   * Assigns the fragment's storyLeadsClickListener field directly, so that field must stay visible
   * to this package. Being static, it can be called without an injector instance.
   */
  public static void injectStoryLeadsClickListener(TruBrokerStoryFragment instance,
      TruBrokerStoryActions storyLeadsClickListener) {
    instance.storyLeadsClickListener = storyLeadsClickListener;
  }

  @Override
  public void injectMembers(TruBrokerStoryFragment instance) {
    // Inherited fields are filled first and the subclass's listener field last. Each provider's
    // get() runs exactly once per injectMembers call, and an exception from any provider stops the
    // remaining assignments.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoryLeadsClickListener(instance, storyLeadsClickListenerProvider.get());
  }
}
