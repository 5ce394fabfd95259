/*
 * Hooks a PropertyLocationParser into PropertyInfoParser. One instance is built per object and
 * returned on every getPropertyLocationInfoParser call.
 */
package com.ixrotor.main.parser;

import com.talrinia.browselisting.parser.PropertyInfoParser;

import locationinfo.PropertyLocationParser;

public final class PropertyLocationInfoParser extends PropertyInfoParser {
    public static final int $stable = 8;

    /**
     * Created once with the object, unlike LocationParser, which builds a new parser on each
     * request.
     */
    private PropertyLocationParser locationInfoParser = new PropertyLocationParser();

    @Override
    protected PropertyLocationParser getPropertyLocationInfoParser() {
        return locationInfoParser;
    }

}
