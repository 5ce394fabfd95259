/*
 * Builds a Gson object {"ads": [id1, id2, ...]} holding the listing ids of the given favourites,
 * in list order.
 */
package com.ixrotor.main.utils;

import com.talrinia.common.model.FavouritesModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class FavouritesJsonMapper {

    public static JsonObject getJsonObjectFromFavoriteModels(List<FavouritesModel> favouriteModelList)
    {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        // "ads" is attached only after the loop finishes, so a null list or null element is
        // printed and an empty object with no "ads" key is returned.
        try {
            for (FavouritesModel favouriteModel : favouriteModelList) {
                jsonArray.add(favouriteModel.listingId);
            }
            jsonObject.add("ads", jsonArray);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }
}
