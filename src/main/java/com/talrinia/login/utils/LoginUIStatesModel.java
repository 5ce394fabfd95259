/*
 * Holds the Compose state for a login form: the email and password field values, both starting
 * empty, and one error message per field, each starting as an empty string. The structural
 * equality policy means writing a value equal to the current one does not notify readers. The
 * getters return the same state objects every time, so callers read and write through them.
 */
package com.talrinia.login.utils;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class LoginUIStatesModel {
    public static final int $stable = 0;

    private final MutableState emailState = SnapshotStateKt.mutableStateOf(EmptyTextFieldValue.emptyTextFieldValue(), SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState passwordState = SnapshotStateKt.mutableStateOf(EmptyTextFieldValue.emptyTextFieldValue(), SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState emailErrorState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState passwordErrorState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState getEmailState() {
        return emailState;
    }

    public final MutableState getPasswordState() {
        return passwordState;
    }

    public final MutableState getEmailErrorState() {
        return emailErrorState;
    }

    public final MutableState getPasswordErrorState() {
        return passwordErrorState;
    }
}
