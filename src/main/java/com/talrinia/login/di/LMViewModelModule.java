/*
 * Binds five concrete view models, each under the ViewModel type: every abstract method takes one
 * view model and returns it as ViewModel, keyed by that view model's class through ViewModelKey.
 */
package com.talrinia.login.di;

import androidx.lifecycle.ViewModel;

import com.talrinia.common.di.ViewModelKey;
import com.talrinia.login.viewmodels.ForgotPasswordViewModel;
import com.talrinia.login.viewmodels.LoginViewModel;
import com.talrinia.login.viewmodels.ProfileSettingsViewModel;
import com.talrinia.login.viewmodels.RegisterViewModel;
import com.talrinia.login.viewmodels.VerifyCodeViewModel;

public abstract class LMViewModelModule {
    public static final int $stable = 0;

    /**
     * The key names the same class as the parameter in all five bindings, and no two bindings
     * share a key.
     */
    @ViewModelKey(ForgotPasswordViewModel.class)
    public abstract ViewModel bindsForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    /**
     * The method name ends in Base, but both the key and the parameter are LoginViewModel itself.
     */
    @ViewModelKey(LoginViewModel.class)
    public abstract ViewModel bindsLoginViewModelBase(LoginViewModel loginViewModel);

    @ViewModelKey(ProfileSettingsViewModel.class)
    public abstract ViewModel bindsProfileSettingsViewModel(ProfileSettingsViewModel profileSettingsViewModel);

    @ViewModelKey(RegisterViewModel.class)
    public abstract ViewModel bindsRegisterViewModel(RegisterViewModel registerViewModel);

    @ViewModelKey(VerifyCodeViewModel.class)
    public abstract ViewModel bindsVerifyCodeViewModel(VerifyCodeViewModel verifyCodeViewModel);
}
