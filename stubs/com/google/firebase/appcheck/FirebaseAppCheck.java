// Stands in for com.google.firebase.appcheck.FirebaseAppCheck (Firebase App Check, not served): hands out a local placeholder token, no network.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck() {
                private AppCheckProviderFactory factory;

                @Override
                public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
                    this.factory = factory;
                }

                @Override
                public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
                    return Tasks.forResult(new AppCheckToken() {
                        @Override
                        public String getToken() {
                            return "local-app-check-token";
                        }

                        @Override
                        public long getExpireTimeMillis() {
                            return Long.MAX_VALUE;
                        }
                    });
                }
            };
        }
        return instance;
    }

    public abstract void installAppCheckProviderFactory(AppCheckProviderFactory factory);

    public abstract Task<AppCheckToken> getAppCheckToken(boolean forceRefresh);
}
