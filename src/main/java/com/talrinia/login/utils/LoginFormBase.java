/*
 * Abstract base with no members; it adds nothing beyond Object.
 */
package com.talrinia.login.utils;

public abstract class LoginFormBase {
}
