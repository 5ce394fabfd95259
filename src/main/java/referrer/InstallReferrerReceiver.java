package referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talrinia.common.util.Logger;

/**
 * Reads the utm_* campaign parameters out of an INSTALL_REFERRER broadcast's "referrer" extra and
 * reports them once as a campaign_details analytics event. A broadcast without a referrer, or whose
 * referrer carries none of the parameters, reports nothing.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String EXTRA_REFERRER = "referrer";
    private static final String EVENT_CAMPAIGN_DETAILS = "campaign_details";
    private static final String[][] CAMPAIGN_PARAMS = {
            {"utm_source", "source"},
            {"utm_medium", "medium"},
            {"utm_campaign", "campaign"},
            {"utm_term", "term"},
            {"utm_content", "content"}
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String referrer = intent.getStringExtra(EXTRA_REFERRER);
        if (referrer == null || referrer.isEmpty()) {
            return;
        }
        // The referrer is a query string such as "utm_source=google&utm_medium=cpc"; parsing it as
        // the query of a dummy URI also decodes each value.
        Uri uri = Uri.parse("?" + referrer);
        Bundle params = new Bundle();
        for (String[] param : CAMPAIGN_PARAMS) {
            String value = uri.getQueryParameter(param[0]);
            if (value != null && !value.isEmpty()) {
                params.putString(param[1], value);
            }
        }
        if (params.isEmpty()) {
            return;
        }
        Logger.e("InstallReferrerReceiver.onReceive(Context, Intent)", "Campaign: " + params);
        FirebaseAnalytics.getInstance(context).logEvent(EVENT_CAMPAIGN_DETAILS, params);
    }
}
