/*
 * Declares an empty final class with no members and no behaviour.
 */
package com.talrinia.common.ui.dialog;

public final class BottomSheetAlertKt {
}
