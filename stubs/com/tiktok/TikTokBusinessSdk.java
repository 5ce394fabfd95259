// Stands in for com.tiktok.TikTokBusinessSdk (TikTok Business SDK, not served): events are accepted and sent nowhere.
package com.tiktok;

import com.tiktok.appevents.base.TTBaseEvent;

public class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    public static void trackTTEvent(TTBaseEvent event) {
    }
}
