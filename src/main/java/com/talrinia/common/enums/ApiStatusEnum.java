/*
 * Status codes whose int values equal their ordinals 0 through 9. getValue() returns the stored
 * number, so reordering the constants keeps the codes unchanged.
 */
package com.talrinia.common.enums;

public enum ApiStatusEnum {
    PENDING(0), STARTED(1), UPLOADING(2), UPLOADED(3), FAILED(4), DELETED(5), QUOTA_INSUFFICIENT(6),
    CROSS_CITY_LIMIT_REACHED(7), INACTIVE(8), PUBLISHING(9);

    int value;

    ApiStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
