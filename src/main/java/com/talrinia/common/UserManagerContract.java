/*
 * Declares user-account operations: synchronous queries about the signed-in user and profile
 * flags, plus three Kotlin suspend functions exposed to Java as methods that take a Continuation
 * and return Object.
 */
package com.talrinia.common;

import com.talrinia.common.model.ApiResult;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import kotlin.coroutines.Continuation;

public interface UserManagerContract {

    String getSelectedLanguageCode();

    boolean isUserLoggedIn();

    UserDataInfo getLoggedInUser();

    String getUserId();

    String getExternalId();

    void updateAgencyStatus(long agencyId);

    boolean isNotSaudiNational();

    boolean isPackageUser();

    boolean isNafathVerified();

    /**
     * The Object returned is either the result or the coroutine-suspended marker; when the call
     * suspends, the ApiResult arrives through continuation.
     */
    Object sendChallengeViaSms(
            String phoneNumber,
            Continuation<? super ApiResult<String>> continuation
    );

    Object getLatestUserData(Continuation<? super Resource<? extends UserDataInfo>> continuation);

    Object updatePhone(String phone, Continuation<? super ApiResult<Boolean>> continuation);
}
