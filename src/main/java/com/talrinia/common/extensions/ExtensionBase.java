/*
 * Declares an empty abstract class, so it can be subclassed but never instantiated directly.
 */
package com.talrinia.common.extensions;

public abstract class ExtensionBase {
}
