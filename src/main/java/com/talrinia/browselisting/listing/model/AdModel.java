/*
 * Holds one native custom-format ad row for the listing feed. It extends ListingRow and is tagged
 * with AD priority when constructed. The ad object, its text, colour and button strings, drawables
 * and a loaded flag are plain state, filled in through setters and read back through getters.
 * listItemPosition works out where an ad sits in the feed. It uses collectPropertyObjects to keep
 * only property rows that are not deal-of-the-week, picks one of them by a 1-based ad position,
 * and returns that row's index in the full mixed list.
 */
package com.talrinia.browselisting.listing.model;

import android.graphics.drawable.Drawable;

import com.talrinia.common.enums.ListingItemPriority;
import com.talrinia.common.model.ListingRow;
import com.talrinia.common.model.PropertyInfo;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.ArrayList;
import java.util.List;

public class AdModel extends ListingRow {

    public static int ADS_PAGESIZE = 10;
    NativeCustomFormatAd ad;

    String position;
    String title;
    String titleHighlighted;
    String category;
    String location;
    String titleColor;

    /**
     * Starts as an empty list, so getDrawableList returns a non-null list until setDrawableList
     * replaces it.
     */
    List<Drawable> drawableList = new ArrayList<>();
    String ctaButtonBackground;
    String ctaButtonAction;
    boolean isAdLoaded = false;

    public AdModel() {
        this.priority = ListingItemPriority.AD;
    }

    public List<PropertyInfo> collectPropertyObjects(List<Object> searchListingObjectList) {
        List<PropertyInfo> propertyInfoList = new ArrayList<>();
        for (int i = 0; i < searchListingObjectList.size(); i++) {
            // A row is kept only when both the type check and the deal-of-the-week check pass;
            // other row types and deal properties are dropped, and the original order is kept.
            if (searchListingObjectList.get(i) instanceof PropertyInfo
                    && !((PropertyInfo) searchListingObjectList.get(i)).isDealOfTheWeek()) {
                propertyInfoList.add((PropertyInfo) searchListingObjectList.get(i));
            }
        }
        return propertyInfoList;
    }


    public NativeCustomFormatAd getAd() {
        return ad;
    }

    public String getCategory() {
        return category;
    }

    public String getCtaButtonAction() {
        return ctaButtonAction;
    }

    public String getCtaButtonBackground() {
        return ctaButtonBackground;
    }

    public List<Drawable> getDrawableList() {
        return drawableList;
    }

    public String getLocation() {
        return location;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleHighlighted() {
        return titleHighlighted;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * adPosition counts from 1 over the filtered properties. Example: for [header, P1, dealP, P2]
     * and adPosition 2, the filtered list is [P1, P2], element 1 is P2, and indexOf returns 3. An
     * adPosition of 0, or one above the filtered count, throws IndexOutOfBoundsException.
     */
    public int listItemPosition(List<Object> searchListingObjectList, int adPosition) {
        return searchListingObjectList.indexOf(collectPropertyObjects(searchListingObjectList).get(adPosition - 1));
    }


    public void setAd(NativeCustomFormatAd ad) {
        this.ad = ad;
    }

    public void setAdLoaded(boolean adLoaded) {
        isAdLoaded = adLoaded;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCtaButtonAction(String ctaButtonAction) {
        this.ctaButtonAction = ctaButtonAction;
    }

    public void setCtaButtonBackground(String ctaButtonBackground) {
        this.ctaButtonBackground = ctaButtonBackground;
    }

    public void setDrawableList(List<Drawable> drawableList) {
        this.drawableList = drawableList;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleHighlighted(String titleHighlighted) {
        this.titleHighlighted = titleHighlighted;
    }
}
