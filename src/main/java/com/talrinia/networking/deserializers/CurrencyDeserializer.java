/*
 * Builds CurrencyInfo with a plain Gson pass and then fills its two-language display titles.
 * Unlike the other deserializers, a title or bank_code_title object that is present must hold both
 * language entries, because neither entry is checked before getAsString is called.
 */
package com.talrinia.networking.deserializers;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class CurrencyDeserializer implements JsonDeserializer<CurrencyInfo> {

    /**
     * A plain Gson with no custom adapters, used for the first mapping pass.
     */
    Gson gson;

    public CurrencyDeserializer() {
        gson = new Gson();
    }

    @Override
    public CurrencyInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        CurrencyInfo currencyInfo = gson.fromJson(json, CurrencyInfo.class);
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.get("title") != null) {
            currencyInfo.setTitleLang1(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            currencyInfo.setTitleLang2(jsonObject.get("title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        }
        if (jsonObject.get("bank_code_title") != null) {
            currencyInfo.setCurrencyTitleLang1(jsonObject.get("bank_code_title").getAsJsonObject().get(LanguageEnum.PRIMARY_LANGUAGE.getValue()).getAsString());
            currencyInfo.setCurrencyTitleLang2(jsonObject.get("bank_code_title").getAsJsonObject().get(LanguageEnum.SECONDARY_LANGUAGE.getValue()).getAsString());
        } else {
            currencyInfo.setCurrencyTitleLang1(currencyInfo.getBankCode());
            currencyInfo.setCurrencyTitleLang2(currencyInfo.getBankCode());
        }
        return currencyInfo;
    }
}
