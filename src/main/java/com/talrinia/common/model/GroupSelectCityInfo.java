/*
 * Groups a mixed list of items under a type and a visibility string. The heading checks look at
 * each element's runtime type. String entries are compared with a heading while ignoring case, and
 * StringBuffer entries set the result of containsRestrictedHeading. containsRestrictedHeading and
 * containsAllCitiesHeading return false when a match is found, while containsRecentHeading returns
 * true.
 */
package com.talrinia.common.model;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectCityInfo {

    public GroupSelectCityInfo() {
        this.locationInfos = new ArrayList<Object>();
    }

    String type;
    String visibility;
    List<Object> locationInfos = new ArrayList<Object>();

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here. A null
     * list is accepted; each check below handles it.
     */
    public GroupSelectCityInfo(String type, String visibility,List<Object> selectCityInfo) {
        this.type = type;
        this.visibility = visibility;
        this.locationInfos = selectCityInfo;
    }

    public List<Object> getSelectCityInfos() {
        return locationInfos;
    }

    public String getType() {
        return type;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setSelectCityInfos(List<Object> selectCityInfo) {
        this.locationInfos = selectCityInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     * Returns true for a null list. Otherwise it returns false as soon as any element is a
     * StringBuffer, and true when none is. The list ["Recent", a StringBuffer] gives false.
     */
    public boolean containsRestrictedHeading() {
        if(locationInfos == null) {
            return true;
        }

        for (Object objectList : locationInfos) {
            if(objectList instanceof StringBuffer) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true for a null list, and false once any String entry equals the heading ignoring
     * case. For the heading "all cities", the entry "All Cities" gives false; a list with no such
     * entry gives true.
     */
    public boolean containsAllCitiesHeading(String heading) {
        if(locationInfos == null) {
            return true;
        }

        for (Object objectList : locationInfos) {
            if(objectList instanceof String) {
                if(((String)objectList).equalsIgnoreCase(heading)){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns false for a null list. Otherwise it returns true once any String entry equals the
     * heading ignoring case. Elements that are not Strings, including StringBuffer, are skipped.
     */
    public boolean containsRecentHeading(String heading) {
        if(locationInfos == null) {
            return false;
        }

        for (Object objectList : locationInfos) {
            if(objectList instanceof String) {
                if(((String)objectList).equalsIgnoreCase(heading)){
                    return true;
                }
            }
        }

        return false;
    }
}
