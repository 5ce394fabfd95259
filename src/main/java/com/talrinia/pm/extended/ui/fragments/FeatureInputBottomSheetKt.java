/*
 * Declares an empty final class with no fields or methods.
 */
package com.talrinia.pm.extended.ui.fragments;

public final class FeatureInputBottomSheetKt {}
