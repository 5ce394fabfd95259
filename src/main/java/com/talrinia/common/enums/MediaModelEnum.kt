/*
 * Media kinds, each paired with a lowercase imageType string.
 */
package com.talrinia.common.enums

enum class MediaModelEnum(var imageType: String) {
    VIDEO(imageType = "video"),
    IMAGE(imageType = "image"),
    VIRTUAL_360(imageType = "virtual tour"),
    FLOOR_PLAN(imageType = "floor_plan")
}
