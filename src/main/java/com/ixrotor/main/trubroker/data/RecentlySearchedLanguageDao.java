/*
 * Declares suspend operations for recently searched Language entries as Java methods with a
 * Continuation and an Object result: save a list, read them back, and remove old rows.
 */
package com.ixrotor.main.trubroker.data;

import com.ixrotor.main.trubroker.presentation.models.Language;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecentlySearchedLanguageDao {

    Object saveRecentlySearchedLanguages(List<Language> languages,
                                         Continuation<? super Unit> continuation);

    Object getRecentlySearchedLanguages(Continuation<? super List<Language>> continuation);

    Object removeOldRecords(Continuation<? super Unit> continuation);
}
