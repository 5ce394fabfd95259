package com.talrinia.browselisting.leadsButtonModule;

import android.os.Bundle;

import com.talrinia.common.enums.analytics.PageNamesEnum;

/**
 * Supplies the page and search context that goes with lead events. Every getter must be
 * implemented; DefaultImpls only offers empty values to delegate to.
 */
public interface LeadsEventParamsProvider {
    String getPageGroup();
    String getPageSection();
    String getInteractedFrom();
    String getListingSearchId();
    String getFlowType();
    String getListingSearchType();
    String getResultSource();
    String getSortingType();
    String getRecommended();
    PageNamesEnum getPageNameEnum();
    String getIsFromWeb();
    String getExperimentGroup();
    Bundle getAdditionalParams();
    /**
     * Static defaults for implementers: every string is empty and getAdditionalParams is a new
     * empty Bundle on each call. The provider argument is ignored, and getPageNameEnum has no
     * default.
     */
    final class DefaultImpls {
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
