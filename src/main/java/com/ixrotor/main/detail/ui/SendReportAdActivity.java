/*
 * Specializes the report screen: it supplies a new SendReportAdsFragmentApp as its report fragment
 * and reports the REPORT_PROPERTY page name value as its analytics screen name.
 */
package com.ixrotor.main.detail.ui;

import androidx.fragment.app.Fragment;

import com.ixrotor.main.detail.ui.fragments.SendReportAdsFragmentApp;
import com.talrinia.common.enums.analytics.PageNamesEnum;

public final class SendReportAdActivity extends com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity {

    @Override
    protected Fragment getSendReportAdsFragmentV1() {
        return new SendReportAdsFragmentApp();
    }

    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.REPORT_PROPERTY.getValue();
    }
}
