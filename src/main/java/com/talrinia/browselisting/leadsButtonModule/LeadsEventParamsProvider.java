/*
 * Lets a screen supply the page and search fields that go with lead analytics, overriding only the
 * ones it knows while the rest fall back to neutral values.
 */
package com.talrinia.browselisting.leadsButtonModule;

import android.os.Bundle;

import com.talrinia.common.enums.analytics.PageNamesEnum;

/**
 * Supplies the page and search context that goes with lead events. Every getter except
 * getPageNameEnum has a default taken from DefaultImpls.
 */
public interface LeadsEventParamsProvider {
    /**
     * Each default delegates to the matching DefaultImpls method, so changing a body there changes
     * it for every implementer that does not override that getter.
     */
    default String getPageGroup() { return DefaultImpls.getPageGroup(this); }
    default String getPageSection() { return DefaultImpls.getPageSection(this); }
    default String getInteractedFrom() { return DefaultImpls.getInteractedFrom(this); }
    default String getListingSearchId() { return DefaultImpls.getListingSearchId(this); }
    default String getFlowType() { return DefaultImpls.getFlowType(this); }
    default String getListingSearchType() { return DefaultImpls.getListingSearchType(this); }
    default String getResultSource() { return DefaultImpls.getResultSource(this); }
    default String getSortingType() { return DefaultImpls.getSortingType(this); }
    default String getRecommended() { return DefaultImpls.getRecommended(this); }
    /**
     * This is the only abstract method, so every implementer must supply the page name, and the
     * interface can be implemented with a lambda.
     */
    PageNamesEnum getPageNameEnum();
    default String getIsFromWeb() { return DefaultImpls.getIsFromWeb(this); }
    default String getExperimentGroup() { return DefaultImpls.getExperimentGroup(this); }
    default Bundle getAdditionalParams() { return DefaultImpls.getAdditionalParams(this); }
    /**
     * Holds the default bodies as static methods that ignore their provider argument; every string
     * default is an empty string rather than null.
     */
    final class DefaultImpls {
        /**
         * Creates a new Bundle on each call, so a caller can add entries without affecting any
         * other call.
         */
        public static Bundle getAdditionalParams(LeadsEventParamsProvider provider) {
            return new Bundle();
        }
        public static String getFlowType(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getExperimentGroup(LeadsEventParamsProvider provider) {
            return "";
        }

        public static String getPageGroup(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getPageSection(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getInteractedFrom(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getListingSearchType(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getListingSearchId(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getResultSource(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getSortingType(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getRecommended(LeadsEventParamsProvider provider) {
            return "";
        }
        public static String getIsFromWeb(LeadsEventParamsProvider provider) {
            return "";
        }
    }
}
