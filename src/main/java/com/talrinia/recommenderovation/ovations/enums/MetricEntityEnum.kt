/*
 * Maps each metric channel to the lowercase string held in value.
 */
package com.talrinia.recommenderovation.ovations.enums

enum class MetricEntityEnum(var value: String) {

    SMS("sms"),
    AD("ad"),
    PHONE("phone"),
    WHATSAPP("whatsapp"),
    BOOK_NOW("book_now"),
    EMAIL("email")
}
