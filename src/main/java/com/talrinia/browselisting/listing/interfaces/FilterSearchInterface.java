package com.talrinia.browselisting.listing.interfaces;

/**
 * Lets a filter search screen close itself and set its title.
 */
public interface FilterSearchInterface {
    public void handleClose();
    public void setTitle(String title);

    /** Applies the filter screen's query and shows its results. */
    public void applyFilters();

    /** The clear and reset buttons: the query goes back to its defaults (variants by entry screen). */
    public void applyDefaultFilters();
    public void applyDefaultFiltersDialogMode();
    public void applyDefaultFiltersWithLocationHisID();
    public void applyDefaultFiltersInCommuteMode();
    public void applyResetFiltersInFilterMode(com.talrinia.common.model.PropertySearchQueryModel previousFilters);
    public void applyDefaultPriceFiltersInCommuteModeWithoutQuery();
    public void applyResetedAreaUnitAndCurrencyToCommuteLocations(com.talrinia.common.model.PropertySearchQueryModel previousFilters);

    /** Back from the filter screen: the changes are dropped. */
    public void applyCBSCancelFilters();
    public void applyCancelFilters();
}
