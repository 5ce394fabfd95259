/*
 * Maps each chat row kind to a fixed int code, 0 to 4 in declaration order, which getType returns.
 */
package com.ixrotor.main.enums;

public enum ChatMessageType {
    SENT_MESSAGE(0),
    RECEIVED_MESSAGE(1),
    HEADER(2),
    AUTH(3),
    ERROR(4);
    
    private final int type;

    ChatMessageType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
