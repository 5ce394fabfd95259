/*
 * Builds a LocationInfo from one JSON location record. parseLocationInfo copies ids, slug, level
 * and ad count, and picks the title by Configuration.LANGUAGE_CONFIGURATION. It then walks the
 * "hierarchy" array to set city fields, two comma-joined name trails and a semicolon-delimited
 * breadcrumb of external ids. parseCityLocationInfo and parseNeighbourhoodLocations return a new
 * LocationInfo without reading their arguments.
 */
package com.talrinia.locations;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfoParserBase {
    public LocationInfo parseLocationInfo(JSONObject jsonObject, String sessionToken) throws JSONException {
        LocationInfo locationInfo = new LocationInfo();

        // Latitude and longitude are read only when "geography" is a JSON object. Any other type
        // leaves them unset, and a missing "lat" or "lng" gives "" through optString.
        if (jsonObject.has("geography") && jsonObject.get("geography") instanceof JSONObject) {
            locationInfo.setLatitude(jsonObject.getJSONObject("geography").optString("lat"));
            locationInfo.setLongitude(jsonObject.getJSONObject("geography").optString("lng"));
        }
        // The same "externalID" value is stored as both the location id and the external id.
        locationInfo.setLocationId(jsonObject.optString("externalID"));
        locationInfo.setExternalId(jsonObject.optString("externalID"));
        locationInfo.setOriginalId(jsonObject.optString("originalID"));
        // optString returns "" for a missing key, so the isEmpty test is what triggers the
        // fallback to the record's "id".
        if (locationInfo.getOriginalId() == null || locationInfo.getOriginalId().isEmpty()) {
            locationInfo.setOriginalId(jsonObject.optString("id"));
        }
        locationInfo.setLocationKey(jsonObject.optString("slug"));
        locationInfo.setLocationSlug(jsonObject.optString("slug"));
        // With an empty configuration the plain "name" key is read. With a configuration of "xx",
        // the key read is "name_xx".
        if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
            locationInfo.setTitleLang1(jsonObject.optString("name"));
        } else {
            locationInfo.setTitleLang1(jsonObject.optString("name_" + Configuration.LANGUAGE_CONFIGURATION));
        }
        if (jsonObject.has("_rankingInfo")) {
            // getJSONObject throws JSONException when "_rankingInfo" is not an object, and that
            // exception leaves this method.
            locationInfo.setUserRankingInfoScore(jsonObject.getJSONObject("_rankingInfo").optInt("nbExactWords"));
        }
        locationInfo.setLevel(jsonObject.optString("level"));
        locationInfo.setPropertyCount(jsonObject.optInt("adCount"));
        JSONArray hierarchy = jsonObject.optJSONArray("hierarchy");
        if (hierarchy != null) {
            // Element 1 of the hierarchy is taken as the city. With fewer than two elements,
            // optJSONObject returns null and the city fields stay unset.
            JSONObject city = hierarchy.optJSONObject(1);
            if (city != null) {
                locationInfo.setCityId(city.optString("externalID"));
                if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                    locationInfo.setCityTitleLang1(city.optString("name"));
                } else {
                    locationInfo.setCityTitleLang1(city.optString("name_" + Configuration.LANGUAGE_CONFIGURATION));
                }
            }
            StringBuilder locationLang1 = new StringBuilder();
            StringBuilder locationLang2 = new StringBuilder();
            StringBuilder breadCrumb = new StringBuilder();
            // Walks from the last element to the first, so the deepest level comes first. For
            // example, a hierarchy of A, B, C with ids a, b, c gives the breadcrumb ";c;b;a;" and
            // a Lang1 trail of "C,B,A,", with the trailing comma kept. The Lang2 trail is filled
            // only when a language configuration is set; otherwise it stays "".
            for (int i = hierarchy.length() - 1; i >= 0; i--) {
                if (Configuration.LANGUAGE_CONFIGURATION.isEmpty()) {
                    locationLang1.append(hierarchy.optJSONObject(i).optString("name"));
                    locationLang1.append(",");
                } else {
                    locationLang1.append(hierarchy.optJSONObject(i).optString("name_" + Configuration.LANGUAGE_CONFIGURATION));
                    locationLang1.append(",");

                    locationLang2.append(hierarchy.optJSONObject(i).optString("name"));
                    locationLang2.append(",");
                }

                // getString throws JSONException when "externalID" is missing, which aborts the
                // whole parse. An empty id is simply left out of the breadcrumb.
                if (!StringUtils.isEmpty(hierarchy.optJSONObject(i).getString("externalID"))) {
                    breadCrumb.append(";")
                            .append(hierarchy.optJSONObject(i).optString("externalID"));
                }
            }
            // The closing ";" is appended even when no id was added, so an empty hierarchy array
            // gives the breadcrumb ";".
            locationInfo.setBreadCrumb(breadCrumb.append(";").toString());
            locationInfo.setLocationBreadCrumbMapLang1(locationLang1.toString());
            locationInfo.setLocationBreadCrumbMapLang2(locationLang2.toString());
            // completionStatus is read only when a hierarchy array is present.
            locationInfo.setCompletionStatus(jsonObject.optString("completionStatus"));
        }

        return locationInfo;
    }

    public LocationInfo parseCityLocationInfo(JSONObject jsonObject, String purpose) {
        LocationInfo locationInfo = new LocationInfo();


        return locationInfo;
    }

    public LocationInfo parseNeighbourhoodLocations(JSONObject jsonObject) {
        LocationInfo locationInfo = new LocationInfo();


        return locationInfo;
    }
}
