/*
 * Declares the suspend operations on recently searched agencies, seen from Java as methods taking
 * a Continuation and returning Object: save a list, read them back, and prune old rows.
 */
package com.ixrotor.main.trubroker.data;

import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgency;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecentlySearchedAgencyDao {

    Object saveRecentlySearchedAgencies(List<RecentSearchedAgency> agencies,
                                        Continuation<? super Unit> continuation);

    Object getRecentlySearchedAgencies(Continuation<? super List<RecentSearchedAgency>> continuation);

    Object removeOldRecords(Continuation<? super Unit> continuation);
}
