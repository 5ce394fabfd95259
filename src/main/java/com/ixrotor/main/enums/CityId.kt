/*
 * Maps each region constant to the id string it carries.
 */
package com.ixrotor.main.enums

enum class CityId(var id:String) {
    DUBAI("5002"),
    AbuDhabi("6020"),
    Sharjah("5351"),
    Ajman("5385"),
    AlAin("6057"),
    RasAlKhaimah("5509"),
    UmmAlQuwain("5544"),
    Fujairah("6542"),
    UAE("5001"),
    EGYPT("0-1")
}
