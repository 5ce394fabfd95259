// Stands in for com.tiktok.appevents.contents.TTContentsEvent (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.TTBaseEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTContentsEvent extends TTBaseEvent {

    TTContentsEvent(String eventName, JSONObject properties) {
        super(eventName, properties);
    }

    public static class Builder extends TTBaseEvent.Builder {
        public Builder(String eventName) {
            super(eventName);
        }

        public Builder setContentType(String contentType) {
            addProperty("content_type", contentType);
            return this;
        }

        public Builder setCurrency(TTContentsEventConstants.Currency currency) {
            addProperty("currency", currency.toString());
            return this;
        }

        public Builder setContentId(String contentId) {
            addProperty("content_id", contentId);
            return this;
        }

        public Builder setContents(TTContentParams... contents) {
            JSONArray array = new JSONArray();
            for (TTContentParams content : contents) {
                array.put(content.toJSON());
            }
            addProperty("contents", array);
            return this;
        }

        @Override
        public TTContentsEvent build() {
            return new TTContentsEvent(getEventName(), getProperties());
        }
    }
}
