/*
 * Contract for storing ovation email metrics on the device: insert one or many, read at most limit
 * rows, and delete given entities; the list forms accept any subtype of OvationEmailMetricInfo.
 */
package com.talrinia.recommenderovation.ovations.dao;

import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo;

import java.util.List;

public interface OvationEmailMetricDao {

    void delete(List<? extends OvationEmailMetricInfo> emailMetric);

    void delete(OvationEmailMetricInfo... emailMetric);

    List<OvationEmailMetricInfo> getOvationEmailMetricInfo(int limit);

    void insertEmailOvationMetric(OvationEmailMetricInfo ovationMetricInfos);

    void insertEmailOvationMetric(List<? extends OvationEmailMetricInfo> ovationMetricInfos);
}
