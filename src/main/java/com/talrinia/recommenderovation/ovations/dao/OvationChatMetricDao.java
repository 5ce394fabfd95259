/*
 * Contract for storing ovation chat metrics on the device: insert one or many, read up to limit
 * rows, and delete the rows matching given entities.
 */
package com.talrinia.recommenderovation.ovations.dao;

import com.talrinia.recommenderovation.ovations.models.OvationChatMetricInfo;

import java.util.List;

public interface OvationChatMetricDao {

    void delete(List<OvationChatMetricInfo> chatMetric);

    void delete(OvationChatMetricInfo... chatMetric);

    List<OvationChatMetricInfo> getOvationChatMetricInfo(int limit);

    void insertChatOvationMetric(OvationChatMetricInfo ovationMetricInfos);

    void insertChatOvationMetric(List<OvationChatMetricInfo> ovationMetricInfos);
}
