/*
 * Pairs an enable flag that can change with a renewalDate that cannot.
 */
package com.talrinia.common.model.ui

data class AutoRenewal(
    var enable:Boolean,
    val renewalDate:String
)
