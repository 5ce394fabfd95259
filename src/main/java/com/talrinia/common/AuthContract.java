package com.talrinia.common;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.h0_2;

import functions.Function0;

public interface AuthContract {

    /**
     * Phone verification; onSuccess is invoked once the number is verified.
     */
    void verifyPhone(String phoneNumber, String prefix, h0_2 fm, Function0 onSuccess);
    void launchAuthFlow(Activity activity, Bundle bundle);

}
