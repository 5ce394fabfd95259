/*
 * A final class holding only one public int constant, set to zero, and no methods.
 */
package com.talrinia.common.extensions;

public final class QuotaCreditsInfoExtension {
    public static final int $stable = 0;
}
