package com.ixrotor.main.utils;

import androidx.room.TypeConverter;

import com.ixrotor.main.enums.ChatMessageType;
import com.ixrotor.main.enums.NetworkErrorType;

/**
 * Room converters for the chat message enums, stored as ints. The error type is stored as its
 * position in NetworkErrorType and the item type as its own type code; a missing value is stored
 * as -1 and read back as null, as is any code that matches no constant.
 */
public class GptEnumConverter {

    private static final int NO_VALUE = -1;

    @TypeConverter
    public int fromGptErrorTypeEnum(NetworkErrorType errorType) {
        return errorType == null ? NO_VALUE : errorType.ordinal();
    }

    @TypeConverter
    public NetworkErrorType toGptErrorTypeEnum(int value) {
        for (NetworkErrorType errorType : NetworkErrorType.values()) {
            if (errorType.ordinal() == value) {
                return errorType;
            }
        }
        return null;
    }

    @TypeConverter
    public int fromGptItemTypeEnum(ChatMessageType itemType) {
        return itemType == null ? NO_VALUE : itemType.getType();
    }

    @TypeConverter
    public ChatMessageType toGptItemTypeEnum(int value) {
        for (ChatMessageType itemType : ChatMessageType.values()) {
            if (itemType.getType() == value) {
                return itemType;
            }
        }
        return null;
    }
}
