/*
 * Turns search responses into a ResponseWrapper of LocationInfo items, handing each hit to the
 * parser returned by getLocationInfoParser. parseLocationResultsOfAlgolia reads "hits" and chooses
 * the per-item method by index name. parseLocationResultsOfToblerone reads "data" and uses
 * parseNeighbourhoodLocations. Both report "nbHits" as the total, "" as the processing time and
 * 200 as the status.
 */
package com.talrinia.locations;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.ResponseWrapper;
import com.talrinia.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationParserBase {
    public ResponseWrapper<LocationInfo> parseLocationResultsOfAlgolia(JSONObject result, String index, String purpose) {

        // A null result gives null, not an empty wrapper, so callers must check for it.
        if (result == null) {
            return null;
        }
        List<LocationInfo> items = new ArrayList<LocationInfo>();

        JSONArray hits = result.optJSONArray("hits");

        if (hits != null) {
            for (int j = 0; j < hits.length(); j++) {
                JSONObject job = hits.optJSONObject(j);
                try {

                    // Only the index names "location" and "city" add items. Any other name yields
                    // an empty list, while nbHits is still reported.
                    if (index.equals("location")) {
                        items.add(getLocationInfoParser().parseLocationInfo(job, purpose));
                    } else if (index.equals("city")) {
                        items.add(getLocationInfoParser().parseCityLocationInfo(job, purpose));
                    }
                } catch (Exception e) {
                    Logger.e("LocationInfoParser", e.getMessage());
                }
            }
        }

        String algoliaProcessingTime = "";

        // The total comes from "nbHits", or 0 if that key is missing, not from items.size().
        ResponseWrapper<LocationInfo> responseWrapper = new ResponseWrapper<>(result.optLong("nbHits"), algoliaProcessingTime, 200, items);
        return responseWrapper;
    }

    public ResponseWrapper parseLocationResultsOfToblerone(JSONObject result) {
        List<LocationInfo> items = new ArrayList<>();

        // A missing "data" array gives an empty list. There is no try block here, so an exception
        // from a hit stops the whole call.
        JSONArray hits = result.optJSONArray("data");

        if (hits != null) {
            for (int j = 0; j < hits.length(); j++) {
                JSONObject job = hits.optJSONObject(j);
                items.add(getLocationInfoParser().parseNeighbourhoodLocations(job));
            }
        }

        String algoliaProcessingTime = "";

        ResponseWrapper<LocationInfo> responseWrapper = new ResponseWrapper<>(result.optLong("nbHits"), algoliaProcessingTime, 200, items);
        return responseWrapper;
    }

    /**
     * Returns a new parser on each call. A subclass can override this method to supply a different
     * LocationInfoParserBase to both methods above.
     */
    public LocationInfoParserBase getLocationInfoParser() {
        return new LocationInfoParserBase();
    }
}
