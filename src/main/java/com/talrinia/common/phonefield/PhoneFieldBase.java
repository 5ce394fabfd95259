/*
 * Empty abstract class with no members or behaviour of its own.
 */
package com.talrinia.common.phonefield;

public abstract class PhoneFieldBase {
}
