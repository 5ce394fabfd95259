/*
 * Completes a PropertyTypeInfo after a plain reflective Gson parse by reading localized fields
 * that may arrive either as a per-language object or as one string. deserialize applies
 * setObjectAttributes to the top-level object. It then does the same for each element of the
 * "childs" array, pairing JSON element i with the i-th child in the reflectively parsed list. Only
 * that one level of children is patched.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class PropertyTypeInfoDeserializer implements JsonDeserializer<PropertyTypeInfo> {

    /**
     * Plain Gson with no adapters, so nested children come from reflection alone. That is why
     * deserialize patches them by index afterwards.
     */
    Gson gson;

    public PropertyTypeInfoDeserializer() {
        gson = new Gson();
    }

    @Override
    public PropertyTypeInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PropertyTypeInfo propertyTypeInfo = gson.fromJson(json, PropertyTypeInfo.class);
        JsonObject jsonobject = json.getAsJsonObject();
        propertyTypeInfo = setObjectAttributes(jsonobject, propertyTypeInfo);
        // The pairing assumes getChilds has at least as many entries as the JSON array, in the
        // same order. For example, a JSON array of 3 reads children 0 to 2.
        if (jsonobject.get(CHILDS) != null && jsonobject.get(CHILDS).isJsonArray()) {
            for (int i = 0; i < jsonobject.getAsJsonArray(CHILDS).size(); i++) {
                PropertyTypeInfo propertyTypeInfoChild = propertyTypeInfo.getChilds().get(i);
                propertyTypeInfoChild = setObjectAttributes(jsonobject.getAsJsonArray(CHILDS).get(i).getAsJsonObject(), propertyTypeInfoChild);
                propertyTypeInfo.getChilds().set(i, propertyTypeInfoChild);
            }
        }

        return propertyTypeInfo;
    }

    private static final String TYPE_TITLE_ALT1 = "type_title_alt1";
    private static final String TYPE_HT_ACCESS_DIC = "type_htaccess_dic";
    private static final String TYPE_HTACCESS = "type_htaccess";
    private static final String TYPE_TITLE = "type_title";
    private static final String CHILDS = "childs";

    /**
     * For each localized key: an object value sets the primary and secondary fields from its two
     * language keys, leaving a missing one unchanged. A string value sets both languages to the
     * same text. An absent key or JSON null changes nothing. The same instance is mutated and
     * returned.
     */
    private PropertyTypeInfo setObjectAttributes(JsonObject jsonobject, PropertyTypeInfo propertyTypeInfoChild) {
        if (jsonobject.get(TYPE_TITLE_ALT1) != null) {
            if (jsonobject.get(TYPE_TITLE_ALT1).isJsonObject()) {
                if (jsonobject.get(TYPE_TITLE_ALT1).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setTitleAlt1Lang1(jsonobject.get(TYPE_TITLE_ALT1).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
                }
                if (jsonobject.get(TYPE_TITLE_ALT1).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setTitleAlt1Lang2(jsonobject.get(TYPE_TITLE_ALT1).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
                }
            } else if (!jsonobject.get(TYPE_TITLE_ALT1).isJsonNull()) {
                propertyTypeInfoChild.setTitleAlt1Lang1(jsonobject.get(TYPE_TITLE_ALT1).getAsString());
                propertyTypeInfoChild.setTitleAlt1Lang2(jsonobject.get(TYPE_TITLE_ALT1).getAsString());
            }
        }
        if (jsonobject.get(TYPE_HTACCESS) != null) {
            if (jsonobject.get(TYPE_HTACCESS).isJsonObject()) {
                if (jsonobject.get(TYPE_HTACCESS).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setHtaccessLang1(jsonobject.get(TYPE_HTACCESS).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
                }
                if (jsonobject.get(TYPE_HTACCESS).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setHtAccessLang2(jsonobject.get(TYPE_HTACCESS).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
                }
            } else if (!jsonobject.get(TYPE_HTACCESS).isJsonNull()){
                propertyTypeInfoChild.setHtaccessLang1(jsonobject.get(TYPE_HTACCESS).getAsString());
                propertyTypeInfoChild.setHtAccessLang2(jsonobject.get(TYPE_HTACCESS).getAsString());
            }

        }
        // type_htaccess_dic runs after type_htaccess, so when both are objects with the same
        // language keys, the dic values win. It is applied only in object form.
        if (jsonobject.get(TYPE_HT_ACCESS_DIC) != null && jsonobject.get(TYPE_HT_ACCESS_DIC).isJsonObject()) {

            if (jsonobject.get(TYPE_HT_ACCESS_DIC).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                propertyTypeInfoChild.setHtaccessLang1(jsonobject.get(TYPE_HT_ACCESS_DIC).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            }
            if (jsonobject.get(TYPE_HT_ACCESS_DIC).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                propertyTypeInfoChild.setHtAccessLang2(jsonobject.get(TYPE_HT_ACCESS_DIC).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
            }
        }
        if (jsonobject.get(TYPE_TITLE) != null){
            if(jsonobject.get(TYPE_TITLE).isJsonObject()) {

                if (jsonobject.get(TYPE_TITLE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setTitleLang1(jsonobject.get(TYPE_TITLE).getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
                }
                if (jsonobject.get(TYPE_TITLE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()) != null) {
                    propertyTypeInfoChild.setTitleLang2(jsonobject.get(TYPE_TITLE).getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
                }
            }else if(!jsonobject.get(TYPE_TITLE).isJsonNull()){
                propertyTypeInfoChild.setTitleLang1(jsonobject.get(TYPE_TITLE).getAsString());
                propertyTypeInfoChild.setTitleLang2(jsonobject.get(TYPE_TITLE).getAsString());
            }

        }

        return propertyTypeInfoChild;
    }

}
