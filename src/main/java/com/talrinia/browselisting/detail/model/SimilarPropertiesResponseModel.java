/*
 * Gson holder for a list of similar listings read from "list_item". getApi7PropertyList turns each
 * raw AdInfo into a PropertyInfo through the parser. It supplies the selected currency unit, the
 * language value and the favourite ids for the logged-in user. getSimilarProperties returns a new
 * empty list whatever was parsed, while getSimilarProperties6 returns the raw list itself.
 */
package com.talrinia.browselisting.detail.model;

import android.content.Context;

import com.talrinia.browselisting.parser.PropertyInfoParser;
import com.talrinia.browselisting.repository.FavouritesRepository;
import com.talrinia.common.UserManager;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.PropertyTypeInfo;
import com.talrinia.common.model.ui.AdInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.util.Configuration;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SimilarPropertiesResponseModel {

    @SerializedName("list_item")
    private ArrayList<AdInfo> similarProperties;

    public ArrayList<PropertyInfo> getSimilarProperties() {

        return new ArrayList<>();
    }

    public ArrayList<AdInfo> getSimilarProperties6() {
        return similarProperties;
    }

    public void setSimilarProperties(ArrayList<AdInfo> similarProperties) {
        this.similarProperties = similarProperties;
    }

    /**
     * A null or empty list yields an empty result. Favourites are fetched once for all ids, and
     * only when a user id exists; otherwise an empty favourites list is passed. The output keeps
     * the input order.
     */
    public ArrayList<PropertyInfo> getApi7PropertyList(Context context, PropertyInfoParser propertyInfoParser, UserManager userManager, CurrencyRepository currencyRepository, AreaRepository areaRepository, PropertyTypeInfo propertyTypeInfo, FavouritesRepository favouritesRepository) {
        ArrayList<PropertyInfo> propertyInfos = new ArrayList<PropertyInfo>();
        List<String> myFavouriteProperties = new ArrayList<>();
        if (similarProperties != null) {
            if (similarProperties.size() > 0) {
                if (userManager.getUserId() != null) {
                    myFavouriteProperties = favouritesRepository.getFavouritesByIds(createFavoriteList(this.similarProperties), userManager.getUserId());
                }
                for (int counter = 0; counter < similarProperties.size(); counter++) {
                    propertyInfos.add(propertyInfoParser.parseApi6ObjectToApi7(context, areaRepository, similarProperties.get(counter), currencyRepository.getSelectedCurrencyUnit(), Configuration.getLanguageEnum(currencyRepository.getPreferenceHandler()).getValue(), propertyTypeInfo, true, myFavouriteProperties,null));
                }
            }
        }
        return propertyInfos;
    }

    private List<String> createFavoriteList(ArrayList<AdInfo> similarProperties) {
        List<String> favIds = new ArrayList<>();
        // Ids are collected in list order, and duplicates are kept.
        for (AdInfo item : similarProperties) {
            favIds.add(item.getPropertyId());

        }
        return favIds;
    }
}
