package com.talrinia.login.utils;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose snapshot state for the login form. The email and password fields start empty, and so do
 * their error messages.
 */
public final class LoginUIStatesModel {
    public static final int $stable = 0;

    /**
     * An empty TextFieldValue with the cursor at offset 0. The remaining arguments take defaults.
     */
    private final MutableState emailState = SnapshotStateKt.mutableStateOf$default(new TextFieldValue("", 0L, null, 6, null), null, 2, null);
    private final MutableState passwordState = SnapshotStateKt.mutableStateOf$default(new TextFieldValue("", 0L, null, 6, null), null, 2, null);
    /**
     * An empty string means no error, so any non-empty value is an error text to show.
     */
    private final MutableState emailErrorState = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
    private final MutableState passwordErrorState = SnapshotStateKt.mutableStateOf$default("", null, 2, null);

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
