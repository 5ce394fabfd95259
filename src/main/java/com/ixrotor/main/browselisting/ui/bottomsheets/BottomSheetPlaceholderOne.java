/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.ixrotor.main.browselisting.ui.bottomsheets;

public abstract class BottomSheetPlaceholderOne {
}
