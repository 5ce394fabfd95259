/*
 * Turns a search response's "hits" array into Agency objects wrapped in a ResponseWrapper.
 * parseAgencyResultsOfAlgolia loops over the hits and hands each one to parseAgencyInfo. That
 * method copies the agency's plain fields and, when "locations" has a first entry, builds a
 * LocationInfo from fields of the agency object itself, with a parent ID, city and breadcrumbs
 * taken from its "hierarchy" array. Text fields follow LANGUAGE_CONFIGURATION: when it is empty
 * the plain key is read, otherwise an underscore and that code are appended to the key. A hit that
 * throws is logged and left out, and the rest of the response is still parsed.
 */
package com.talrinia.browselisting.parser;

import static com.talrinia.common.util.Configuration.LANGUAGE_CONFIGURATION;

import com.talrinia.common.model.Agency;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.ResponseWrapper;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgencyParser {

    /**
     * Throws JSONException when a hierarchy entry lacks "externalID", because getString is used
     * there; the caller catches it and drops this agency.
     */
    private static Agency parseAgencyInfo(JSONObject jsonObject, String websiteVersion) throws JSONException {

        Agency agencyInfo = new Agency();

        agencyInfo.setId(jsonObject.optString("id"));

        // With a language code such as xx the name comes from "name_xx". The location is set only
        // when the plain "location" key is present and non-null, even in the localized branch.
        if (LANGUAGE_CONFIGURATION.isEmpty()) {
            agencyInfo.setName(jsonObject.optString("name"));

            if (!jsonObject.isNull("location")) {
                agencyInfo.setLocation(jsonObject.optString("location"));
            }
        } else {
            agencyInfo.setName(jsonObject.optString("name_" + LANGUAGE_CONFIGURATION));

            if (!jsonObject.isNull("location")) {
                agencyInfo.setLocation(jsonObject.optString("location_" + LANGUAGE_CONFIGURATION));
            }
        }

        agencyInfo.setExternalID(jsonObject.optString("externalID"));
        agencyInfo.setProduct(jsonObject.optString("product"));
        agencyInfo.setProductScore(jsonObject.optString("productScore"));
        agencyInfo.setAgencyTier(jsonObject.optString("tier"));
        agencyInfo.setObjectID(jsonObject.optString("objectID"));

        if (!jsonObject.isNull("locations")) {

            // Location
            JSONArray locationsArray = jsonObject.optJSONArray("locations");

            // isNull(0) is true both for an empty array and for a null first entry, so either case
            // skips the whole LocationInfo.
            if ((locationsArray != null) && (!locationsArray.isNull(0))) {

                locationsArray.getJSONObject(0);

                LocationInfo locationInfo = new LocationInfo();

                if (jsonObject.has("geography") && jsonObject.get("geography") instanceof JSONObject) {
                    locationInfo.setLatitude(jsonObject.getJSONObject("geography").optString("lat"));
                    locationInfo.setLongitude(jsonObject.getJSONObject("geography").optString("lng"));
                }

                locationInfo.setLocationId(jsonObject.optString("externalID"));

                locationInfo.setLocationKey(jsonObject.optString("slug"));
                locationInfo.setLocationSlug(jsonObject.optString("slug"));
                if (LANGUAGE_CONFIGURATION.isEmpty()) {
                    locationInfo.setTitleLang1(jsonObject.optString("name"));
                } else {
                    locationInfo.setTitleLang1(jsonObject.optString("name_" + LANGUAGE_CONFIGURATION));
                }

                locationInfo.setLevel(jsonObject.optString("level"));
                locationInfo.setPropertyCount(jsonObject.optInt("adCount"));
                // Hierarchy breadcrumbs
                JSONArray breadCrumArray = jsonObject.optJSONArray("hierarchy");

                if (breadCrumArray != null) {

                    // Parent id
                    try {
                        // The parent is the hierarchy entry one level up, so level 3 reads index
                        // 2. A level of 0 or a non-numeric level sets no parent ID.
                        int level = Integer.parseInt(locationInfo.getLevel());
                        if (level > 0) {
                            JSONObject parentObj = breadCrumArray.optJSONObject(level - 1);
                            if (parentObj != null) {
                                locationInfo.setParentId(parentObj.optString("externalID"));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // City id
                    JSONObject cityObj = breadCrumArray.optJSONObject(2);
                    // The city always comes from hierarchy index 2, the third entry; a shorter
                    // hierarchy leaves the city fields unset.
                    if (cityObj != null) {
                        locationInfo.setCityId(cityObj.optString("externalID"));
                        if (LANGUAGE_CONFIGURATION.isEmpty()) {
                            locationInfo.setCityTitleLang1(cityObj.optString("name"));
                        } else {
                            locationInfo.setCityTitleLang1(cityObj.optString("name_" + LANGUAGE_CONFIGURATION));
                        }
                    }

                    StringBuilder breadCrumb = new StringBuilder();
                    StringBuilder breadCrumbId = new StringBuilder();

                    // Walks the hierarchy from last to first, so the deepest names come first,
                    // each followed by a comma, and each non-empty ID is preceded by a semicolon.
                    // Entries A(1), B(2), C(3) give "C,B,A," and, after the closing semicolon
                    // below, ";3;2;1;".
                    for (int i = (breadCrumArray.length() - 1); i >= 0; i--) {
                        if (LANGUAGE_CONFIGURATION.isEmpty()) {
                            breadCrumb.append(breadCrumArray.optJSONObject(i).optString("name"));
                            breadCrumb.append(",");
                        } else {
                            breadCrumb.append(breadCrumArray.optJSONObject(i).optString("name_" + LANGUAGE_CONFIGURATION));

                            breadCrumb.append(",");
                        }

                        if (!StringUtils.isEmpty(breadCrumArray.optJSONObject(i).getString("externalID"))) {
                            breadCrumbId.append(";");
                            breadCrumbId.append(breadCrumArray.optJSONObject(i).optString("externalID"));
                        }

                    }

                    // Closes the list so every ID has a semicolon on both sides; with no IDs the
                    // result is ";".
                    breadCrumbId.append(";");

                    locationInfo.setBreadCrumb(breadCrumbId.toString());
                    locationInfo.setLocationBreadCrumbMapLang1(breadCrumb.toString());
                }

                agencyInfo.setCityInfo(locationInfo);
            }
        }

        return agencyInfo;
    }

    /**
     * Returns null for a null response. The total is read from "nbHits", not counted from the
     * parsed agencies, so it can be larger than the list when some hits fail; the message is empty
     * and the status is fixed at 200.
     */
    public static ResponseWrapper parseAgencyResultsOfAlgolia(JSONObject agencyResponse, String websiteVersion) {
        if (agencyResponse == null) {
            return null;
        }

        ArrayList<Agency> agencyInfos = new ArrayList<>();
        JSONArray jsonArray = agencyResponse.optJSONArray("hits");

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject currentObj = jsonArray.optJSONObject(i);

                // Catching Exception also covers a null hit entry, which fails with a
                // NullPointerException inside parseAgencyInfo.
                try {
                    Agency agencyInfo = parseAgencyInfo(currentObj, websiteVersion);
                    agencyInfos.add(agencyInfo);
                } catch (Exception ex) {
                    Logger.e("AgencyInfoParser", ex.getMessage());
                }
            }
        }

        return new ResponseWrapper(agencyResponse.optLong("nbHits"), "", 200, agencyInfos);
    }
}
