/*
 * Turns a JSON element into a UserDataInfo by reflection alone, ignoring the type and context that
 * Gson passes in.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class UserDataInfoDeserializer implements JsonDeserializer<UserDataInfo> {

    Gson gson = new Gson();

    @Override
    public UserDataInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The private Gson has no adapters registered, so this call maps fields directly instead
        // of re-entering this deserializer, as context.deserialize for the same type would.
        return gson.fromJson(json, UserDataInfo.class);
    }
}
