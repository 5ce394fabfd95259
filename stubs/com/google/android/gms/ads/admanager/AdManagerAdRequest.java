// Stands in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads, not served): keeps its custom targeting, sends nothing.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.List;

public final class AdManagerAdRequest {
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.customTargeting = builder.customTargeting;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) {
                customTargeting.putString(key, String.join(",", values));
            }
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
