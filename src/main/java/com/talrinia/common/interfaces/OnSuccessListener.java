/*
 * Single callback reporting whether an operation succeeded, together with an action string.
 */
package com.talrinia.common.interfaces;

public interface OnSuccessListener {
    void onOperationSuccess(boolean success, String propAction);
}
