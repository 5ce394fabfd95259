/*
 * Pairs a Fragment with an int page title for one tab. Both are set in the constructor and can be
 * replaced through setters with no checks, so the fragment may be left null.
 */
package com.talrinia.browselisting.listing.model;

import androidx.fragment.app.Fragment;

public class FavouritesAndSavedTabModel {

    private Fragment fragment;
    private int pageTitle;

    public FavouritesAndSavedTabModel(Fragment fragment, int pageTitle) {
        this.fragment = fragment;
        this.pageTitle = pageTitle;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getPageTitle() {
        return pageTitle;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPageTitle(int pageTitle) {
        this.pageTitle = pageTitle;
    }
}
