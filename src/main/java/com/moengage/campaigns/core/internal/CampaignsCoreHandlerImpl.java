/*
 * Answers getModuleInfo with the result of s_2.e on one r_2 built from campaigns-core, a version
 * string and true.
 */
package com.moengage.campaigns.core.internal;

import androidx.annotation.Keep;

import java.util.List;

import my.s_2;

import app.config.model.r_2;

import xp.a_2;

@Keep
public final class CampaignsCoreHandlerImpl implements a_2 {

    @Override
    public List<r_2> getModuleInfo() {
        return s_2.e(new r_2("campaigns-core", "1.0.0", true));
    }
}
