/*
 * String constants for header and key names covering authorization, Keycloak tokens, an API key,
 * language, client version and request source.
 */
package com.talrinia.networking.legion;

public final class LegionInterceptorKt {
    public static final String HEADER_AUTH = "Authorization";
    public static final String KEYCLOAK = "enable_keycloak";

    public static final String HEADER_KC_ACCESS_TOKEN = "kc_access_token";
    public static final String HEADER_KC_ID_TOKEN = "kc_id_token";

    public static final String API_KEY = "auth-token";
    public static final String LANGUAGE = "lang";
    public static final String CLIENT_VERSION = "client-version";
    public static final String SOURCE = "source";
}
