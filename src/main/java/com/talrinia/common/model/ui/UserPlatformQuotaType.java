/*
 * Serializable pair of quota models that Gson fills from two annotated JSON keys, one per
 * platform. The getters return exactly what was parsed or last set, so either side is null when
 * its key was absent and no setter has supplied a value.
 */
package com.talrinia.common.model.ui;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class UserPlatformQuotaType implements Serializable {
    public static final int $stable = 8;
    @SerializedName("olx")
    private UserQuotaModel olxQuotaModel;
    @SerializedName("zameen")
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
