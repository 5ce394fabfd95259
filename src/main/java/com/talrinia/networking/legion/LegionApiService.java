package com.talrinia.networking.legion;

import com.talrinia.networking.legion.models.PriceTrendsHolder;

import kotlin.coroutines.Continuation;

import x00.g0_2;

import z00.f_2;
import z00.t_2;

/**
 * Price trend lookup for a single listing, sent as a GET-style call with the listing id as a query
 * parameter. It is a suspending call, so the result arrives through the continuation.
 */
public interface LegionApiService {
    @f_2("external/indices/find")
    Object getPriceTrends(@t_2("listing_id") String id, Continuation<? super g0_2<PriceTrendsHolder>> cont);
}
