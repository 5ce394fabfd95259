/*
 * Sets a User-Agent header on every outgoing OkHttp request. The header string is built once at
 * construction and reused. URLs containing humbucker get an empty header instead.
 */
package com.talrinia.common.api;

import android.os.Build;

import androidx.annotation.NonNull;

import com.talrinia.common.util.Configuration;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    @NonNull
    public final String userAgent;

    public UserAgentInterceptor() {
        this(Configuration.FLAVOR_app, Configuration.VERSION_NAME);
    }

    public UserAgentInterceptor(@NonNull String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * For a name of shop this gives "Shop/<version> (<package>; build:<sdk int>; Android
     * <release>)". Only the first letter is capitalized, and an empty name throws from substring.
     */
    public UserAgentInterceptor(@NonNull String name, @NonNull String version) {
        this(String.format(Locale.US, "%s/%s (%s; build:%s; Android %s)",
                name.substring(0, 1).toUpperCase() + name.substring(1),
                version,
                Configuration.PACKAGE_NAME,
                android.os.Build.VERSION.SDK_INT,
                Build.VERSION.RELEASE));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests to the humbucker endpoint are sent with an empty User-Agent
        if (chain.request().url().toString().contains("humbucker")) {
            return chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", "")
                    .build());
        } else {
            return chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", userAgent)
                    .build());
        }
    }
}
