/*
 * Declares an empty final class with no fields or methods.
 */
package com.talrinia.pm.dashboard.fragments;

public final class AutoRenewIntimationBottomSheetKt {

}
