/*
 * Holds a package parsed from JSON and picks which of its two names to show for a language.
 */
package com.talrinia.common.model.useraccounts

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

data class UserPackage (
    @field:SerializedName("name")val name: String,
    @field:SerializedName("name_l1")val nameL1: String,
    @field:SerializedName("slug")val slug: String,
    @field:SerializedName("duration_in_months")val durationInMonths: Int
){
    /**
     * Only the value of SECONDARY_LANGUAGE yields nameL1; any other string, including an unknown
     * one, gets name.
     */
    fun getTitle(languageEnum: String):String{
        return when(languageEnum){
            LanguageEnum.SECONDARY_LANGUAGE.value->{
                nameL1
            }else->{
            name
        }}
    }
}
