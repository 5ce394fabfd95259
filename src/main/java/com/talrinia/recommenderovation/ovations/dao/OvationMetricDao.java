/*
 * Declares data operations on OvationMetricInfo records: inserting one or many, deleting, reading
 * two limit-bounded lists, and deleting by a linked trace id.
 */
package com.talrinia.recommenderovation.ovations.dao;

import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface OvationMetricDao {

    void insertOvationMetricInfo(OvationMetricInfo metricInfo);

    /**
     * The methods taking a Continuation return Object, so Kotlin callers invoke them as suspend
     * functions; the other forms return their result directly.
     */
    Object insertOvationMetricInfoRev1(OvationMetricInfo metricInfo, Continuation<? super Unit> $completion);

    void insertOvationMetricInfo(List<? extends OvationMetricInfo> ovationMetricList);

    Object insertOvationMetricInfoRev1(List<? extends OvationMetricInfo> versionList, Continuation<? super Unit> $completion);

    void delete(OvationMetricInfo... metricInfos);

    Object delete(List<? extends OvationMetricInfo> ovationsList, Continuation<? super Unit> $completion);

    List<OvationMetricInfo> getMetricInfoWithoutLinkedTraceId(int limit);

    List<OvationMetricInfo> getMetricInfoWithLinkedTraceId(int limit);

    void deleteMetricInfoByLinkedTraceId(String sessionId);

    Object deleteMetricInfoByLinkedTraceIdRev1(String traceId, Continuation<? super Unit> $completion);
}
