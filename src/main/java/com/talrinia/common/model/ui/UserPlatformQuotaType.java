package com.talrinia.common.model.ui;

import java.io.Serializable;

import vl.c_2;

/**
 * Wraps one quota model per platform, keyed "olx" and "zameen" in serialized form. Either field
 * stays null when its key is absent.
 */
public final class UserPlatformQuotaType implements Serializable {
    public static final int $stable = 8;
    @c_2("olx")
    private UserQuotaModel olxQuotaModel;
    @c_2("zameen")
    private UserQuotaModel zameenQuotaModel;

    public final UserQuotaModel getOlxQuotaModel() {
        return this.olxQuotaModel;
    }

    public final UserQuotaModel getZameenQuotaModel() {
        return this.zameenQuotaModel;
    }

    public final void setOlxQuotaModel(UserQuotaModel userQuotaModel) {
        this.olxQuotaModel = userQuotaModel;
    }

    public final void setZameenQuotaModel(UserQuotaModel userQuotaModel) {
        this.zameenQuotaModel = userQuotaModel;
    }
}
