/*
 * Immutable result of a lead OTP check: a verified flag plus optional user data. The parser in
 * this package leaves the user data null whenever it read none.
 */
package com.talrinia.networking.toblerone;

import com.talrinia.common.model.useraccounts.UserDataInfo;

public final class LeadOtpVerificationResponse {

    private final boolean isVerified;
    private final UserDataInfo userDataInfo;

    public LeadOtpVerificationResponse(boolean isVerified, UserDataInfo userDataInfo) {
        this.isVerified = isVerified;
        this.userDataInfo = userDataInfo;
    }

    public final UserDataInfo getUserDataInfo() {
        return userDataInfo;
    }

    public final boolean isVerified() {
        return isVerified;
    }
}
