package com.talrinia.networking.toblerone;

import com.talrinia.common.model.useraccounts.UserDataInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class LeadOtpVerificationResponseParser implements JsonDeserializer<LeadOtpVerificationResponse> {

    @Override
    public LeadOtpVerificationResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // getAsJsonObject throws when the body is an array or primitive; that case is not caught
        // here.
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        if (jsonObject != null && jsonObject.has("is_verified")) {
            JsonElement verified = jsonObject.get("is_verified");
            return new LeadOtpVerificationResponse(verified.isJsonPrimitive() && verified.getAsBoolean(), null);
        } else {
            try {
                String userResponse = null;
                if (json != null) {
                    userResponse = json.toString();
                }
                Gson gson = new Gson();
                // When json is null, userResponse is null, Gson returns null and the method falls
                // through to the false result. Gson builds a user from any object, so one without
                // a user id (an error body) falls through too.
                UserDataInfo userDataInfo = gson.fromJson(userResponse, UserDataInfo.class);
                if (userDataInfo != null && userDataInfo.getId() != 0) {
                    return new LeadOtpVerificationResponse(true, userDataInfo);
                }
            } catch (Exception e) {
                return new LeadOtpVerificationResponse(false, null);
            }
        }
        return new LeadOtpVerificationResponse(false, null);
    }
}
