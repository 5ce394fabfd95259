/*
 * Two ways of presenting search results, listings or projects, with no extra data.
 */
package com.talrinia.browselisting.enums;

public enum SearchResultsViewEnum {

    LISTINGS,
    PROJECTS

}
