// Stands in for com.google.android.gms.ads.nativead.NativeCustomFormatAd (Google Mobile Ads, not served).
package com.google.android.gms.ads.nativead;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    void performClick(String assetName);

    void recordImpression();

    void destroy();
}
