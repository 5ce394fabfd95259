/*
 * Checked exception that pairs a message with the underlying cause.
 */
package com.talrinia.browselisting.model;

public final class FilterUiException extends Exception {

    public FilterUiException(String message, Throwable cause) {
        super(message, cause);
    }
}
