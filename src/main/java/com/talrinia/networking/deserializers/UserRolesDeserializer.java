/*
 * Builds a UserRoles from JSON in two passes. First, Gson reflection fills every field whose name
 * matches. Then the id, title and type keys are read by hand and passed to setters. Title and type
 * are objects holding one string per language, keyed by the values of PRIMARY_LANGUAGE and
 * SECONDARY_LANGUAGE, and each feeds a Lang1 or Lang2 field.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.UserRoles;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class UserRolesDeserializer implements JsonDeserializer<UserRoles> {

    Gson gson = new Gson();
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String TYPE = "type";

    @Override
    public UserRoles deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // The reflective pass runs first so the setters below win for any field both passes touch;
        // json must be a JSON object, or getAsJsonObject on the next line throws.
        UserRoles userRoles = gson.fromJson(json, UserRoles.class);
        JsonObject jsonJsonObject = json.getAsJsonObject();

        // Each key is optional, and a missing one leaves the reflective value in place: {"id": 7}
        // alone sets the role id to 7 and leaves titles and types as the first pass set them.
        if (jsonJsonObject.get(ID) != null) {
            userRoles.setUserRoleId(jsonJsonObject.get(ID).getAsInt());
        }
        if (jsonJsonObject.get(TITLE) != null) {
            // title must be a JSON object here; a plain string under title makes getAsJsonObject
            // throw IllegalStateException, and the same holds for type below.
            if (jsonJsonObject.get(TITLE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                userRoles.setUserRoleTitleLang1(jsonJsonObject.get(TITLE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            }
            if (jsonJsonObject.get(TITLE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                userRoles.setUserRoleTitleLang2(jsonJsonObject.get(TITLE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
            }
        }
        if (jsonJsonObject.get(TYPE) != null) {
            if (jsonJsonObject.get(TYPE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                userRoles.setUserRoleTypeLang1(jsonJsonObject.get(TYPE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            }
            if (jsonJsonObject.get(TYPE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                userRoles.setUserRoleTypeLang2(jsonJsonObject.get(TYPE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
            }
        }
        return userRoles;
    }

}
