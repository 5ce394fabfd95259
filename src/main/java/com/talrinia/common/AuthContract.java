/*
 * Declares two authentication entry points: phone verification that takes an onSuccess callback,
 * and starting the auth flow from an activity.
 */
package com.talrinia.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

public interface AuthContract {

    void verifyPhone(String phoneNumber, String prefix, FragmentManager fm, Function0 onSuccess);
    void launchAuthFlow(Activity activity, Bundle bundle);

}
