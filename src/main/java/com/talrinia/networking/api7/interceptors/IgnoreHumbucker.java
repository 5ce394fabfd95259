package com.talrinia.networking.api7.interceptors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation used to indicate that given request should ignore the humbucker interceptor.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreHumbucker {
}
