/*
 * Supplies LocationParserBase with a newly built AppLocationInfoParser on every
 * getLocationInfoParser call.
 */
package com.ixrotor.main.parser;

import com.talrinia.locations.LocationParserBase;

import locationinfo.AppLocationInfoParser;

public class LocationParser extends LocationParserBase {

    @Override
    public AppLocationInfoParser getLocationInfoParser() {
        return new AppLocationInfoParser();
    }

}
