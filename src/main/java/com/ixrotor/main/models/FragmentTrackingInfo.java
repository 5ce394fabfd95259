/*
 * Bundles a fragment with an int page title and two strings for the event content type and where
 * an interaction came from, so they can be passed and read together. Every field has a plain
 * getter and setter with no checks, and the fragment is held by direct reference.
 */
package com.ixrotor.main.models;

import androidx.fragment.app.Fragment;

public class FragmentTrackingInfo {

    private String fbEventContentType;
    private Fragment fragment;
    private String fbEventInteractedFrom;
    /**
     * Held as an int rather than text; nothing in this class resolves it.
     */
    private int pageTitle;

    public FragmentTrackingInfo(Fragment fragment, int pageTitle,
                                String fbEventContentType, String fbEventInteractedFrom) {
        this.fragment = fragment;
        this.pageTitle = pageTitle;
        this.fbEventContentType = fbEventContentType;
        this.fbEventInteractedFrom = fbEventInteractedFrom;
    }

    public String getFbEventContentType() {
        return fbEventContentType;
    }

    public String getFbEventInteractedFrom() {
        return fbEventInteractedFrom;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getPageTitle() {
        return pageTitle;
    }

    public void setFbEventContentType(String fbEventContentType) {
        this.fbEventContentType = fbEventContentType;
    }

    public void setFbEventInteractedFrom(String fbEventInteractedFrom) {
        this.fbEventInteractedFrom = fbEventInteractedFrom;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPageTitle(int pageTitle) {
        this.pageTitle = pageTitle;
    }
}
