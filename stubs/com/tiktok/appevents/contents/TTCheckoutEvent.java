// Stands in for com.tiktok.appevents.contents.TTCheckoutEvent (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.EventName;

public class TTCheckoutEvent extends TTContentsEvent {

    private TTCheckoutEvent() {
        super(EventName.CHECKOUT.toString(), null);
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder(EventName.CHECKOUT.toString());
    }
}
