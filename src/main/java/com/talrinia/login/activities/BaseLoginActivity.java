/*
 * Declares an abstract login activity base that is bound to the login view model and the login
 * layout binding. It holds shared keys, a request code, and protected screen and position fields
 * for subclasses.
 */
package com.talrinia.login.activities;

import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.login.databinding.ActivityLoginBinding;
import com.talrinia.login.viewmodels.LoginViewModel;

public abstract class BaseLoginActivity extends BaseActivity<LoginViewModel, ActivityLoginBinding> {

    public static final String EMAIL = "email";
    public static final int REQUEST_CODE_FORGOT_PASSWORD = 101;
    public static final String SCREEN_NAME = "screen_name";
    protected PageNamesEnum screenName;
    protected int listingPosition;
}
