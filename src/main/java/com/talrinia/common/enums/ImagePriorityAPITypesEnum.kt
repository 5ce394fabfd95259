/*
 * Image API types, each holding its own constant name as its value.
 */
package com.talrinia.common.enums

enum class ImagePriorityAPITypesEnum(var value: String) {
    CDN(value = "CDN"),
    RESIZE(value = "RESIZE"),
    RESIZE_S3(value = "RESIZE_S3"),
    TOBLERONE(value = "TOBLERONE"),
    API8(value = "API8"),
}
