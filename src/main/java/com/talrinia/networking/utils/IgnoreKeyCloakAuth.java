/*
 * Memberless marker annotation, retained at runtime so reflection sees it.
 */
package com.talrinia.networking.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreKeyCloakAuth {
}
