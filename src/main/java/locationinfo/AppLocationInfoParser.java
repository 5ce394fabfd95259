package locationinfo;

import com.talrinia.locations.LocationInfoParserBase;

/**
 * The app's location hit parser; it keeps the base parsing of location, city and neighbourhood
 * hits unchanged.
 */
public class AppLocationInfoParser extends LocationInfoParserBase {
}
