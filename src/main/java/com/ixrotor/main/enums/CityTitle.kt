/*
 * Gives each city a lowercase, hyphenated title, with no UAE or EGYPT constants, unlike CityId.
 */
package com.ixrotor.main.enums

enum class CityTitle(var title:String) {
    DUBAI("dubai"),
    AbuDhabi("abu-dhabi"),
    Sharjah("sharjah"),
    Ajman("ajman"),
    AlAin("al-ain"),
    RasAlKhaimah("ras-al-khaimah"),
    UmmAlQuwain("umm-al-quwain"),
    Fujairah("fujairah")
}
