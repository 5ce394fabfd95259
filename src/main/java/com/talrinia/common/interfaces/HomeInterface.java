/*
 * Navigation contract: naviagate takes a count, with an optional title, alongside four fixed
 * destinations.
 */
package com.talrinia.common.interfaces;

public interface HomeInterface{
    void naviagate(int count);
    void naviagate(int count,String title);
    void navigateToFavourites();
    void navigateToMyProperties();
    void navigateToLogoutDialog();
    void navigateToSubscriptions();
}
