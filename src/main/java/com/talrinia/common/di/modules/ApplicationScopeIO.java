/*
 * Qualifier for methods and parameters that keeps its binding apart from unqualified ones of the
 * same type; it is retained only in class files.
 */
package com.talrinia.common.di.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface ApplicationScopeIO {
}
