package com.talrinia.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the in-app messaging (marketing) service: there are no campaign messages, so no
 * deep link carries additional data.
 */
public class InAppMessagingHandler {

    private static InAppMessagingHandler instance;

    private InAppMessagingHandler() {
    }

    public static synchronized InAppMessagingHandler getInstance() {
        if (instance == null) {
            instance = new InAppMessagingHandler();
        }
        return instance;
    }

    /**
     * Additional key/value data of the campaign message that opened the given deep link; always
     * empty.
     */
    public Map<String, String> getAdditionalData(String deepLink) {
        return new HashMap<>();
    }
}
