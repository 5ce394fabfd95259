/*
 * Ad statuses, each mapped to the lowercase string that getValue returns; several constant names
 * differ from their strings.
 */
package com.talrinia.common.model.api6;

public enum AdStatus {
    ONLINE("live"),
    AWAITING_PAYMENT("awaiting_payment"),
    MODERATION("moderating"),
    EDIT_PENDING("pending_checks"),
    EXPIRED("expired"),
    HARD_REJECT("hard_rejected"),
    OFFLINE("closed"),
    Draft("draft");

    String value;

    AdStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
