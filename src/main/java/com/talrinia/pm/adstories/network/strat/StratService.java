/*
 * Retrofit declaration of a GET request for story details, keyed by ad IDs and an authorization
 * header.
 */
package com.talrinia.pm.adstories.network.strat;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface StratService {

  /**
   * The leading slash makes the path resolve against the base URL's host root, and the body comes
   * back unparsed for the caller to read.
   */
  @GET("/api/stories")
  @Headers("Content-Type: application/json")
  Call<ResponseBody> fetchStoryDetails(@Query("adExternalIDs") String adExternalIDs, @Header("Authorization") String authorization);

}
