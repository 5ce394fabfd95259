/*
 * Declares an empty final class with no members or behaviour.
 */
package com.talrinia.pm.ui.fragment;

public final class PackagesFragmentKt {
}
