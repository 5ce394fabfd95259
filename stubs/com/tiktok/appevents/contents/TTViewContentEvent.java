// Stands in for com.tiktok.appevents.contents.TTViewContentEvent (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.EventName;

public class TTViewContentEvent extends TTContentsEvent {

    private TTViewContentEvent() {
        super(EventName.VIEW_CONTENT.toString(), null);
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder(EventName.VIEW_CONTENT.toString());
    }
}
