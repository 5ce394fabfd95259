/*
 * Declares a Retrofit call that loads plot finder parcel records as a list of PlotFinderModelItem.
 */
package com.talrinia.networking.plotfinderapi;

import com.talrinia.common.model.legion.PlotFinderModelItem;

import java.util.ArrayList;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlotFinderService {
    /**
     * Retrofit URL-encodes both values, so additionalParams is sent as the value of one "query"
     * parameter.
     */
    @GET("plotFinder/parcel/")
    Call<ArrayList<PlotFinderModelItem>> getPlotFinderDetails(@Query("externalID") String externalID, @Query("query") String additionalParams);
}
