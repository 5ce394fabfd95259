/*
 * Empty abstract base class declaring no fields, constructors or methods.
 */
package com.talrinia.login.utils;

public abstract class LoginSpinnerBase {
}
