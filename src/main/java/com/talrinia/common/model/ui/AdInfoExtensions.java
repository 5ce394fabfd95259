/*
 * Holds only a public integer constant set to 0 and declares no methods.
 */
package com.talrinia.common.model.ui;

public final class AdInfoExtensions {
    public static final int $stable = 0;
}
