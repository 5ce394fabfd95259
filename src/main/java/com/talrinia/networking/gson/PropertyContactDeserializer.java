/*
 * Gson deserializer for a listing-contact response. It maps three optional members,
 * listing_contact, agent_details and proxy_numbers, onto ListingContactResponseModel with a plain
 * Gson, and sets only the ones present. The model is created before parsing starts, so a
 * non-object input gives an empty model. An exception part-way keeps whatever was set before it
 * and is only printed.
 */
package com.talrinia.networking.gson;

import com.talrinia.common.model.api6.ListingAgent;
import com.talrinia.common.model.api6.ListingContact;
import com.talrinia.common.model.api6.ListingContactResponseModel;
import com.talrinia.common.model.api6.ProxyNumber;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class PropertyContactDeserializer implements JsonDeserializer<ListingContactResponseModel> {
    /**
     * A fresh Gson with no adapters, so mapping the nested members does not route back into this
     * class.
     */
    Gson gson = new Gson();

    @Override
    public ListingContactResponseModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        ListingContactResponseModel listingContactResponseModel = new ListingContactResponseModel();
        try {
            if (json.isJsonObject()) {
                JSONObject rawJsonObject = new JSONObject(json.toString());

                if (rawJsonObject.has("listing_contact")) {
                    listingContactResponseModel.setListingContact(gson.fromJson(rawJsonObject.get("listing_contact").toString(), ListingContact.class));
                }
                if (rawJsonObject.has("agent_details")) {
                    listingContactResponseModel.setAgentDetails(gson.fromJson(rawJsonObject.get("agent_details").toString(), ListingAgent.class));
                }

                // proxy_numbers may be an array or an object; any other value, such as a JSON null
                // or a string, leaves the proxy number unset.
                if (rawJsonObject.has("proxy_numbers")) {
                    Object proxyModel = rawJsonObject.get("proxy_numbers");
                    if (proxyModel instanceof JSONArray) {
                        //an array carries no proxy number
                        listingContactResponseModel.setProxyNumber(null);
                    } else if (proxyModel instanceof JSONObject) {
                        listingContactResponseModel.setProxyNumber(gson.fromJson(rawJsonObject.get("proxy_numbers").toString(), ProxyNumber.class));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listingContactResponseModel;
    }
}
