/*
 * Holds constant Android string resource IDs for the tag manager preview dialog's button, message
 * and title, assigned once when the class loads.
 */
package com.google.android.gms.tagmanager.impl;

public abstract class R$string {
    public static final int tagmanager_preview_dialog_button;
    public static final int tagmanager_preview_dialog_message;
    public static final int tagmanager_preview_dialog_title;

    static {
        tagmanager_preview_dialog_button = 2131956429;
        tagmanager_preview_dialog_message = 2131956430;
        tagmanager_preview_dialog_title = 2131956431;
    }
}
