/*
 * Holds List<OvationMetricInfo> as a full generic type that Gson uses to turn a JSON array into
 * that list.
 */
package com.talrinia.recommenderovation.ovations.repository

import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.google.gson.reflect.TypeToken

internal class OvationWhatsappConfirmationMetricSyncRequestConversionType :
    TypeToken<List<OvationMetricInfo>>()
