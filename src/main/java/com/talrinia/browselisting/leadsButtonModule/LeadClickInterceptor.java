/*
 * Contract to check whether a lead click is intercepted and to open authentication from an
 * activity.
 */
package com.talrinia.browselisting.leadsButtonModule;

import android.app.Activity;

import com.talrinia.common.enums.analytics.FcmEventsEnums;

public interface LeadClickInterceptor {
    boolean interceptLead();

    void openAuthFlow(Activity activity, FcmEventsEnums leadActionResource);
}
