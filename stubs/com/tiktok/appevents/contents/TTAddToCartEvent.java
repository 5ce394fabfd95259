// Stands in for com.tiktok.appevents.contents.TTAddToCartEvent (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.EventName;

public class TTAddToCartEvent extends TTContentsEvent {

    private TTAddToCartEvent() {
        super(EventName.ADD_TO_CART.toString(), null);
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder(EventName.ADD_TO_CART.toString());
    }
}
