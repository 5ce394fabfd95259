package locationinfo;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.locations.LocationInfoParserBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's location hit parser: location and neighbourhood hits are read as the base reads them,
 * and a city hit, which the base leaves empty, is a location hit of the city level.
 */
public class AppLocationInfoParser extends LocationInfoParserBase {

    @Override
    public LocationInfo parseCityLocationInfo(JSONObject jsonObject, String purpose) {
        try {
            return parseLocationInfo(jsonObject, null);
        } catch (JSONException e) {
            // the caller skips a hit that fails to parse
            throw new IllegalArgumentException(e);
        }
    }
}
