package locationinfo;

import com.talrinia.browselisting.parser.PropertyLocationInfoParserBase;

/**
 * The app's parser for a property's location levels; it keeps the base parsing unchanged.
 */
public class PropertyLocationParser extends PropertyLocationInfoParserBase {
}
