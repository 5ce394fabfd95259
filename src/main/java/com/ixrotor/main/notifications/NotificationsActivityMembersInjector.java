/*
 * Fills in the injected fields of a NotificationsActivity that already exists, for Dagger.
 * injectMembers resolves three providers and assigns, in order, the Android injector, the
 * view-model factory and a NotificationSettingsViewModel stored in notificationCenterViewModel.
 * Each call resolves the providers again, so injecting the same activity twice replaces the
 * earlier values.
 */
package com.ixrotor.main.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.ixrotor.main.viewmodels.NotificationSettingsViewModel;
import com.talrinia.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivityMembersInjector implements MembersInjector<NotificationsActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<NotificationSettingsViewModel> notificationCenterViewModelProvider;

    public NotificationsActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NotificationSettingsViewModel> notificationCenterViewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.notificationCenterViewModelProvider = notificationCenterViewModelProvider;
    }
    /**
     * Wraps the three providers in a new injector without resolving them, keeping the
     * constructor's argument order.
     */
    public static MembersInjector<NotificationsActivity> create(Provider<DispatchingAndroidInjector<Object>> provider, Provider<ViewModelProvider.Factory> provider2, Provider<NotificationSettingsViewModel> provider3) {
        return new NotificationsActivityMembersInjector(provider, provider2, provider3);
    }
    /**
     * Writes the activity field directly, which compiles because both classes share a package, and
     * lets a caller set just this one member.
     */
    public static void injectNotificationCenterViewModel(NotificationsActivity notificationsActivity, NotificationSettingsViewModel notificationSettingsViewModel) {
        notificationsActivity.notificationCenterViewModel = notificationSettingsViewModel;
    }
    public void injectMembers(NotificationsActivity notificationsActivity) {
        // The Android injector is set first, then the base-activity view-model factory, then the
        // notification view model, each from a fresh provider.get call.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(notificationsActivity, (DispatchingAndroidInjector) this.androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectViewModelFactory(notificationsActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
        injectNotificationCenterViewModel(notificationsActivity, (NotificationSettingsViewModel) this.notificationCenterViewModelProvider.get());
    }
}
