/*
 * Pairs a list of lead items with an integer total count.
 */
package com.talrinia.recommenderovation.ovations.models

data class OvationResponse(
    val total: Int,
    val items: List<OvationLeadsItem>,
)
