package com.talrinia.browselisting.listing.interfaces;

/**
 * Lets a filter search screen close itself and set its title.
 */
public interface FilterSearchInterface {
    public void handleClose();
    public void setTitle(String title);
}
