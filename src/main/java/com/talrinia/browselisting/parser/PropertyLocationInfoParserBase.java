/*
 * Builds one flat list of Location objects from two sources in property JSON: first the given
 * locations array, then the object's own "location_breadcrumb" array. Entries that throw are
 * logged and skipped, so the list can be shorter than the two inputs combined.
 */
package com.talrinia.browselisting.parser;

import static com.talrinia.common.util.Configuration.LANGUAGE_CONFIGURATION;

import com.talrinia.common.model.Location;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropertyLocationInfoParserBase {
    /**
     * A null locationsArray skips only the first source; the breadcrumb source is still read from
     * jsonObject.
     */
    public List<Location> getLocationsList(String websiteVersion, JSONArray locationsArray, JSONObject jsonObject) {
        List<Location> breadcrumbList = new ArrayList<>();

        if (locationsArray != null) {
            for (int i = 0; i < locationsArray.length(); i++) {
                JSONObject currentObj = locationsArray.optJSONObject(i);

                try {
                    String name;
                    String singularName;
                    // An empty LANGUAGE_CONFIGURATION reads "name" and "nameSingular"; otherwise
                    // the keys with that code appended after an underscore are read.
                    if (LANGUAGE_CONFIGURATION.isEmpty()) {
                        name = currentObj.optString("name");
                        singularName = currentObj.optString("nameSingular");
                    } else {
                        name = currentObj.optString("name_" + LANGUAGE_CONFIGURATION);
                        singularName = currentObj.optString("nameSingular_" + LANGUAGE_CONFIGURATION);
                    }
                    breadcrumbList.add(new Location(currentObj.optString("id"), currentObj.optString("level"), singularName, "", name, "", currentObj.optString("slug"), currentObj.optString("externalID"), currentObj.optString("type"), currentObj.optBoolean("isMain")));

                } catch (Exception ex) {
                    Logger.e("PropertyInfoParser", ex.getMessage());
                }
            }
        }

        JSONArray cats = jsonObject.optJSONArray("location_breadcrumb");

        if (cats != null) {
            for (int i = 0; i < cats.length(); i++) {
                JSONObject currentObj = cats.optJSONObject(i);

                try {
                    // Breadcrumb entries always use the English title under "title" then "en",
                    // plus the numeric cat_id. A missing title or "en" key throws, and only that
                    // entry is dropped.
                    breadcrumbList.add(new Location(currentObj.optJSONObject("title").getString("en"),
                            currentObj.optInt("cat_id")));

                } catch (Exception ex) {
                    Logger.e("PropertyInfoParser", ex.getMessage());
                }
            }
        }
        return breadcrumbList;
    }
}
