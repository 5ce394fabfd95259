/*
 * Member-less marker annotation kept at runtime for reflective lookup.
 */
package com.talrinia.networking.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreAppCheckAuth {
}
