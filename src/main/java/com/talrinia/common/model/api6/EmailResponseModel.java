/*
 * Gson model for a response that carries a message and a nested event_data object. That object
 * maps onto the inner EventData class, which holds an event text and a user id.
 */
package com.talrinia.common.model.api6;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailResponseModel implements Serializable {

    @SerializedName("event_data")
    private EventData eventData;

    @SerializedName("message")
    private String message;

    public EventData getEventData() {
        return eventData;
    }

    public void setEventData(EventData eventData) {
        this.eventData = eventData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so an instance created in code needs an enclosing
     * EmailResponseModel. The user id is kept as a string.
     */
    public class EventData implements Serializable {
        @SerializedName("event_text")
        private String eventText;

        @SerializedName("user_id")
        private String userId;

        public String getEventText() {
            return eventText;
        }

        public String getUserId() {
            return userId;
        }

        public void setEventText(String eventText) {
            this.eventText = eventText;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
