/*
 * Runtime-retained marker with no members, readable through reflection.
 */
package com.talrinia.networking.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Special401Handling {
}
