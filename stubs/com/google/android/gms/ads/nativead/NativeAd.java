// Stands in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
