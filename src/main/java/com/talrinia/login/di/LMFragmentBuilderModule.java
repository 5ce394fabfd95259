/*
 * Names nine fragment and bottom sheet types, one per public abstract method. Companion classes
 * named LMFragmentBuilderModule_ plus the capitalised method name declare an AndroidInjector
 * subcomponent for each returned type. Unlike the activity module, those class names follow the
 * method names rather than the returned types.
 */
package com.talrinia.login.di;

import com.talrinia.login.auth.UserRoleFragment;
import com.talrinia.login.bottomsheet.ChangePasswordBottomSheet;
import com.talrinia.login.bottomsheet.DeleteAccountConfirmBottomsheet;
import com.talrinia.login.bottomsheet.ForgotPasswordBottomSheetFragment;
import com.talrinia.login.bottomsheet.ForgotPasswordRev1BottomSheet;
import com.talrinia.login.bottomsheet.LoginBottomSheetFragment;
import com.talrinia.login.bottomsheet.PasswordVerificationBottomSheet;
import com.talrinia.login.bottomsheet.RegisterBottomSheetFragment;
import com.talrinia.login.bottomsheet.SocialBottomSheetFragment;

public abstract class LMFragmentBuilderModule {
    public abstract SocialBottomSheetFragment  contributeSocialLoginBottomSheet();
    public abstract ForgotPasswordBottomSheetFragment contributeForgotPasswordBottomSheetFragment();

    /**
     * The method name says email login, but the returned type is LoginBottomSheetFragment. Its
     * companion is LMFragmentBuilderModule_ContributeEmailLoginBottomSheet, whose subcomponent is
     * named after the type.
     */
    public abstract LoginBottomSheetFragment   contributeEmailLoginBottomSheet();

    public abstract PasswordVerificationBottomSheet    contributeVerificationBottomSheet();

    public abstract ChangePasswordBottomSheet  contributeChangePasswordBottomSheet();

    /**
     * Its companion class follows the method name, RegisterLogin, while the subcomponent inside it
     * follows the type, RegisterBottomSheetFragment.
     */
    public abstract RegisterBottomSheetFragment    contributeRegisterLoginBottomSheet();

    public abstract ForgotPasswordRev1BottomSheet    contributeForgotPasswordRev1BottomSheet();

    public abstract UserRoleFragment    contributeUserRoleFragment();

    public abstract DeleteAccountConfirmBottomsheet    contributeDeleteAccountBottomSheet();

}
