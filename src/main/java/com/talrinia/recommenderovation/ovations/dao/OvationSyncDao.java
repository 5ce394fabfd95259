/*
 * Declares three Continuation-based operations on OvationSync records: adding one, fetching a list
 * and deleting a given list. Kotlin callers invoke each of them as a suspend function.
 */
package com.talrinia.recommenderovation.ovations.dao;

import com.talrinia.recommenderovation.ovations.models.OvationSync;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * A DAO for database operation related to {@link OvationSync}.
 */
public interface OvationSyncDao {

    Object add(OvationSync sync, Continuation<? super Unit> $completion);

    Object fetch(Continuation<? super List<OvationSync>> $completion);

    Object delete(List<OvationSync> sync, Continuation<? super Unit> $completion);
}
