/*
 * Names six activity types, one per abstract method. Each has a companion class named
 * ActivityBuilderModule_ plus the activity name, which declares an AndroidInjector subcomponent
 * and factory binding for it.
 */
package com.talrinia.login.di;

import com.talrinia.login.activities.ProfileSettingsActivity;
import com.talrinia.login.activities.SocialLoginActivity;
import com.talrinia.login.activities.revision1.ForgotPasswordActivityRevision1;
import com.talrinia.login.activities.revision1.LoginActivityRevision1;
import com.talrinia.login.activities.revision1.ProfileSettingsActivityRevision1;
import com.talrinia.login.activities.revision1.RegisterActivityRevision1;

public abstract class ActivityBuilderModule {

    abstract SocialLoginActivity socialLoginActivity();

    abstract LoginActivityRevision1 loginActivityRevision1();

    abstract ForgotPasswordActivityRevision1 forgotPasswordActivityRevision1();

    abstract RegisterActivityRevision1 registerActivityRevision1();

    abstract ProfileSettingsActivity profileSettingsActivity();

    abstract ProfileSettingsActivityRevision1 profileSettingsActivityRevision1();

}
