package com.talrinia.browselisting;

/**
 * Ad Manager names shared by the listing screens: the asset names reported when a custom ad is
 * clicked, the key of an ad's slot position, and the ad unit suffix of new projects.
 */
public class AdManagerConstantsBase {

    public static final String DFP_CALL_TO_ACTION = "CallToAction";
    public static final String DFP_IMAGE = "Image";

    public static final String SLOT_INDEX = "slot_index";

    public static final String AD_UNIT_NEW_PROJECTS = "_new_projects";
}
