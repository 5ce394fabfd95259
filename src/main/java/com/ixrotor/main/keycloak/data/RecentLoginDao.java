/*
 * Declares coroutine-based persistence operations for recent login records: save one, list all,
 * remove one, and remove expired ones by a millisecond time. Each completes through a Kotlin
 * Continuation.
 */
package com.ixrotor.main.keycloak.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecentLoginDao {

    Object saveRecentLogin(RecentLogin recentLogin, Continuation<? super Unit> continuation);

    Object getRecentLogins(Continuation<? super List<RecentLogin>> continuation);

    Object removeRecentLogin(RecentLogin recentLogin, Continuation<? super Unit> continuation);

    Object removeExpiredLogins(long timeInMillis, Continuation<? super Unit> continuation);
}
