package com.talrinia.networking.gson;

import com.talrinia.common.model.api7.Trend;
import com.talrinia.common.model.api7.TrendResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Turns each top-level key except selected_svg into one Trend.
 */
public class TrendsDeserializer implements JsonDeserializer<TrendResponseModel> {

    Gson gson = new Gson();


    @Override
    public TrendResponseModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An entry that fails to parse is skipped; a failure outside the loop leaves trends unset.
        ArrayList<Trend> trends = new ArrayList<>();
        TrendResponseModel trendResponseModel = new TrendResponseModel();
        try {
            if (json.isJsonObject()) {
                JSONObject rawJsonObject = new JSONObject(json.toString());
                Iterator<String> keys = rawJsonObject.keys();
                while (keys.hasNext()) {
                    String currentKey = keys.next();

                    if (currentKey.equals("selected_svg")) {
                        continue;
                    }
                    try {
                    Trend trend = gson.fromJson(rawJsonObject.get(currentKey).toString(), Trend.class);
                    // Every value must be an object with a title, otherwise the cast or getString
                    // throws and that entry is skipped.
                    JSONObject jsonObject = (JSONObject) rawJsonObject.get(currentKey);


                    //set title
                    trend.setTitle1(jsonObject.getString("title"));
                    if (jsonObject.has("title2"))
                        trend.setTitle2(jsonObject.getString("title2"));

                    //the locality id is the second "_"-separated part of the key
                    String[] keySplit = currentKey.split("_");
                    String localityId = null;
                    // For example "trend_42" gives locality id "42"; a key with no "_" leaves it
                    // unset.
                    if (keySplit.length > 1)
                        localityId = keySplit[1];

                    if (localityId != null)
                        trend.setLocalityID(localityId);

                    trends.add(trend);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            trendResponseModel.setTrends(trends);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return trendResponseModel;
    }

}
