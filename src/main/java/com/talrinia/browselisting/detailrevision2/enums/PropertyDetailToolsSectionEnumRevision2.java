/*
 * Holds three resource ids per tools section, for description, icon and title, read through
 * getters. The constructor takes description first and title last, so a new constant must pass its
 * ids in that order.
 */
package com.talrinia.browselisting.detailrevision2.enums;

import androidx.annotation.DrawableRes;

import com.talrinia.browselisting.R;

/*
* PlotFinder Section contains title, icon, and description
* Home Loan Section contains title,icon and description
* Search Trends section contains title, icon and description
* */
public enum PropertyDetailToolsSectionEnumRevision2 {
    PLOT_FINDER_SECTION(R.string.str_plot_finder_description, R.drawable.ic_plot_finder_rev_2, R.string.str_plot_finder_label),
    HOME_LOAN_SECTION(R.string.str_home_loan_description, R.drawable.ic_home_loan, R.string.str_home_loan_label),
    SEARCH_TRENDS_SECTION(R.string.str_search_trends_description, R.drawable.ic_search_trends, R.string.str_search_trends_label);
    /**
     * These fields are not final and have public setters; since each enum constant is one shared
     * instance, a setter call changes the value every caller sees for the rest of the process.
     */
    private int description;
    private int icon;
    private int title;


    PropertyDetailToolsSectionEnumRevision2(int description, @DrawableRes int icon, int title) {
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    public final void setDescription(int description) {
        this.description = description;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
