/*
 * Property click callbacks such as edit, hide, share, publish, upload and delete, plus a hook that
 * shows property stats.
 */
package com.talrinia.common.interfaces;

public interface PropertyActionsListener {
    void onEditItemClick();

    void onDeActivateItemClick();

    void onHideItemClick();

    void onShareItemClick();

    void onActivateItemClick();

    void onDeleteItemClick();

    void onUploadItemClick();

    void showPropertyStats();

    void onPublishItemClick();
}
