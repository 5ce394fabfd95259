// Stands in for com.google.firebase.appcheck.AppCheckToken (Firebase App Check, not served).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();

    public abstract long getExpireTimeMillis();
}
