/*
 * Describes a list entry; its children nest further entries of this type.
 */
package com.ixrotor.main.models

data class MoreListItem(
    var name: Int,
    var icon: Int,
    var isLoginRequired: Boolean = false,
    var children: List<MoreListItem> = emptyList(),
    var isNew: Boolean= false,
    var subtitle: String = ""
)
