/*
 * Declares suspend operations on recently searched agents, called from Java with a Continuation
 * and returning Object: save a list, read them back, and remove old rows.
 */
package com.ixrotor.main.trubroker.data;

import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecentlySearchedAgentDao {

    Object saveRecentlySearchedAgents(List<RecentSearchedAgent> agents,
                                      Continuation<? super Unit> continuation);

    Object getRecentlySearchedAgents(Continuation<? super List<RecentSearchedAgent>> continuation);

    Object removeOldRecords(Continuation<? super Unit> continuation);
}
