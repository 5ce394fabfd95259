/*
 * Posts a lead query to query/{endpoint}/ as a Kotlin suspend function, with the endpoint segment
 * and Authorization header given per call; Response exposes status and error body beside the
 * parsed OvationResponse.
 */
package com.talrinia.recommenderovation.ovations.api;

import com.talrinia.recommenderovation.ovations.models.OvationResponse;
import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OvationLeadsAPIService {

  @Headers({
    "Content-Type: application/json"
  })
  @POST("query/{endpoint}/")
  Object getOvationLeads(
      @Path("endpoint") String endpoint,
      @Body JsonElement body,
      @Header("Authorization") String authorization,
      Continuation<? super Response<OvationResponse>> continuation);
}
