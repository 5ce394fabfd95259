/*
 * Holds one property type's id, its normal and checked drawable ids, an optional alternative
 * drawable, and a title; -1 and "" mark unset values.
 */
package com.talrinia.common.util

data class PropertyTypeEnumModel(var id: Int,
                                 var resourceId: Int,
                                 var checkedResourceId: Int,
                                 var alternativeResourceId: Int = -1,
                                 var propertyTypeTitle: String = ""
                                 )
