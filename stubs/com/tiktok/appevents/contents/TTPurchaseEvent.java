// Stands in for com.tiktok.appevents.contents.TTPurchaseEvent (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.EventName;

public class TTPurchaseEvent extends TTContentsEvent {

    private TTPurchaseEvent() {
        super(EventName.PURCHASE.toString(), null);
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder(EventName.PURCHASE.toString());
    }
}
