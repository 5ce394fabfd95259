/*
 * Gson deserializer that rewrites an alert's JSON before mapping it onto Alerts. Language maps
 * under category and under each location are collapsed to one string, picked by the user's
 * language from PreferenceHandler with the primary language as fallback. The input is copied into
 * an org.json tree, edited in place, then serialized again and read with a plain Gson. A
 * non-object input or any exception only prints a stack trace and returns a freshly created, empty
 * Alerts, so no parse failure reaches the caller.
 */
package com.talrinia.networking.gson;

import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.preference.PreferenceHandler;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertsModelDeserializer implements JsonDeserializer<Alerts> {

    /**
     * Snake_case keys read from the server JSON, paired with the camelCase keys written in their
     * place before the Gson mapping.
     */
    private static final String ALERT_EXTERNAL_ID = "external_id";
    private static final String EXTERNAL_ID = "externalID";
    private static final String ALERT_NAME = "name";
    private static final String NAME_LANG1 = "nameLang1";
    private static final String NAME_LANG2 = "nameLang2";
    private static final String ALERT_NAME_SINGULAR = "name_singular";
    private static final String NAME_SINGULAR_LANG1 = "nameSingularLang1";
    private static final String NAME_SINGULAR_LANG2 = "nameSingularLang2";
    private static final String ALERT_CATEGORY = "category";
    private static final String ALERT_SLUG = "slug";
    private static final String ALERT_LOCATIONS = "locations";
    private static final String ALERT_PARENT = "parent";
    private final PreferenceHandler preferenceHandler;

    /**
     * A plain Gson with no adapters registered, so mapping the rewritten JSON into Alerts does not
     * call back into deserialize.
     */
    Gson gson = new Gson();


    public AlertsModelDeserializer(PreferenceHandler preferenceHandler) {
        this.preferenceHandler = preferenceHandler;
    }


    @Override
    public Alerts deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        Alerts alerts = new Alerts();
        JSONObject rawAlertJson = null;
        try {
            if (json.isJsonObject()) {
                // Re-parsing through toString gives a mutable org.json tree; the category and
                // location objects read below are the same instances inside it, so edits to them
                // change the tree.
                rawAlertJson = new JSONObject(json.toString());
                //process category part
                JSONObject category = rawAlertJson.optJSONObject(ALERT_CATEGORY);

                if (category != null) {
                    // Replaces the name language map with a single nameLang1 string; e.g. if the
                    // user's-language entry is "" and the primary entry is "Flats", nameLang1
                    // becomes "Flats".
                    JSONObject name = category.optJSONObject(ALERT_NAME);
                    if (name != null) {
                        category.put(NAME_LANG1, localizedOrPrimary(name));
                        category.remove(ALERT_NAME);
                    }

                    JSONObject nameSingular = category.optJSONObject(ALERT_NAME_SINGULAR);
                    if (nameSingular != null) {
                        category.put(NAME_SINGULAR_LANG1, localizedOrPrimary(nameSingular));
                        category.remove(ALERT_NAME_SINGULAR);
                    }

                    // The category slug always takes the primary-language value, unlike location
                    // slugs, which follow the user's language; a missing primary key makes the
                    // slug an empty string.
                    JSONObject slug = category.optJSONObject(ALERT_SLUG);
                    if (slug != null) {
                        String city = slug.optString(LanguageEnum.PRIMARY_LANGUAGE.getValue());
                        if (city != null)
                            category.put(ALERT_SLUG, city);
                    }

                    // Copies external_id to externalID; when the key is absent, optString returns
                    // "" and externalID is set to that empty string.
                    String alertExternalId = category.optString(ALERT_EXTERNAL_ID);
                    if (alertExternalId != null) {
                        category.put(EXTERNAL_ID, alertExternalId);
                    }

                    rawAlertJson.put(ALERT_CATEGORY, category);
                }

                //process location part
                JSONArray alertLocations = rawAlertJson.optJSONArray(ALERT_LOCATIONS);
                // Only object entries are copied into the rebuilt array, each at its source index.
                JSONArray updatedLocations = new JSONArray();
                if (alertLocations != null) {
                    for (int count = 0; count < alertLocations.length(); count++) {
                        JSONObject alertContext = alertLocations.optJSONObject(count);
                        if (alertContext != null) {
                            JSONObject name = alertContext.optJSONObject(ALERT_NAME);

                            //remove parent object
                            alertContext.remove(ALERT_PARENT);

                            if (name != null) {
                                alertContext.put(NAME_LANG1, localizedOrPrimary(name));
                                alertContext.remove(ALERT_NAME);
                            }

                            JSONObject nameSingular = alertContext.optJSONObject(ALERT_NAME_SINGULAR);
                            if (nameSingular != null) {
                                alertContext.put(NAME_SINGULAR_LANG1, localizedOrPrimary(nameSingular));
                                alertContext.remove(ALERT_NAME_SINGULAR);
                            }

                            JSONObject slug = alertContext.optJSONObject(ALERT_SLUG);
                            if (slug != null) {
                                // A location slug follows the user's language with the primary
                                // fallback and keeps the key slug.
                                alertContext.put(ALERT_SLUG, localizedOrPrimary(slug));
                            }

                            String alertExternalId = alertContext.optString(ALERT_EXTERNAL_ID);
                            if (alertExternalId != null) {
                                alertContext.put(EXTERNAL_ID, alertExternalId);
                            }
                            updatedLocations.put(count, alertContext);
                        }
                        // Swaps the original locations array for the rebuilt one.
                        rawAlertJson.put(ALERT_LOCATIONS, updatedLocations);
                    }
                }
            }
            // If json was not an object, rawAlertJson is still null here, the call throws, and the
            // empty Alerts created above is returned.
            alerts = gson.fromJson(rawAlertJson.toString(), Alerts.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return alerts;
    }


    /**
     * The value under the user's language, or the primary-language value when that is empty or
     * the text "null". optString gives "" for a missing key, never null.
     */
    private String localizedOrPrimary(JSONObject languageMap) {
        String value = languageMap.optString(preferenceHandler.getLanguage());
        if (value == null || value.isEmpty() || value.equals("null"))
            return languageMap.optString(LanguageEnum.PRIMARY_LANGUAGE.getValue());
        return value;
    }


}
