/*
 * Single callback asking the implementer to show a snackbar message for a duration given in
 * milliseconds.
 */
package com.talrinia.common.interfaces;

public interface onShowSnackBar {
    void showSnackBar(String message, int durationInMillis);
}
