/*
 * Converts rule DTOs into domain rules and chooses each month's title by language. A null rules or
 * months list stays null rather than becoming empty.
 */
package com.talrinia.pm.custom_package.data

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.custom_package.domain.CustomPackageRule
import com.talrinia.pm.custom_package.domain.Month

fun RuleDto.toCustomPackageRule(languageEnum: LanguageEnum): CustomPackageRule {
    return CustomPackageRule(
            creditsMin = minRange,
            creditMax = maxRange,
            allowedMonths = months?.map { it.toMonth(languageEnum) }
    )
}

fun RuleDto.MonthDto.toMonth(languageEnum: LanguageEnum): Month {
    return Month(
            id = id,
            months = numberOfMonths,
            title = if(languageEnum.value == LanguageEnum.PRIMARY_LANGUAGE.value)  value
            else valueL1
    )
}
fun RulesResponseDto.toRules(languageEnum: LanguageEnum): List<CustomPackageRule>? {
    return rules?.map { it.toCustomPackageRule(languageEnum) }
}
