/*
 * Declares a Retrofit GET endpoint at api/banks that returns the bank list as a suspending call
 * completed through the passed Continuation.
 */
package com.talrinia.browselisting.detail.network;

import com.talrinia.common.model.mortgage.BanksApiResponseModel;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;

public interface MortgageService {
    @GET("api/banks")
    Object getHomeLoanBanksInfo(Continuation<? super Response<List<BanksApiResponseModel>>> continuation);
}
