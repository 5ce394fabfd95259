/*
 * Empty abstract class with no methods or fields.
 */
package com.talrinia.login.di;

public abstract class LMActivityBuilderModule {

}
