// Stands in for com.tiktok.appevents.contents.TTContentParams (TikTok Business SDK, not served).
package com.tiktok.appevents.contents;

import org.json.JSONException;
import org.json.JSONObject;

public class TTContentParams {
    private final JSONObject json;

    private TTContentParams(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSON() {
        return json;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        public Builder setPrice(float price) {
            try {
                json.put("price", price);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public TTContentParams build() {
            return new TTContentParams(json);
        }
    }
}
