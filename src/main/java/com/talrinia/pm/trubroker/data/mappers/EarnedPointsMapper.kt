/*
 * Converts an EarnedTruPointDto into an EarnedTruPoint, looking up its icon by slug and choosing
 * the message text by language. A missing text becomes an empty string and a missing id becomes 0.
 */
package com.talrinia.pm.trubroker.data.mappers

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.util.toIntOrZero
import com.talrinia.pm.trubroker.data.dto.EarnedTruPointDto
import com.talrinia.pm.trubroker.data.utils.TruPointIconsMap
import com.talrinia.pm.trubroker.domain.EarnedTruPoint

/**
 * Uses the descriptions: the secondary language gets descriptionL1, and any other value, including
 * an unknown code, gets description.
 */
fun EarnedTruPointDto.toAgentEarnedTruPoint(selectedLanguage: String): EarnedTruPoint {
    val iconRes = TruPointIconsMap.INSTANCE.getIconResFromSlug(slug)

    val localizedMessage =
        if (selectedLanguage == LanguageEnum.SECONDARY_LANGUAGE.value) {
            descriptionL1 ?: ""
        } else {
            description ?: ""
        }
    return EarnedTruPoint(
        iconResId = iconRes,
        message = localizedMessage,
        points = points.toIntOrZero(),
        id = id ?: 0
    )
}
/**
 * Uses the titles, testing the primary language the opposite way round: only the primary language
 * gets title, and any other value gets titleL1.
 */
fun EarnedTruPointDto.toEarnedTruPoint(selectedLanguage:String): EarnedTruPoint {
    val iconRes = TruPointIconsMap.INSTANCE.getIconResFromSlug(slug)
    val localizedMessage =
        if (selectedLanguage == LanguageEnum.PRIMARY_LANGUAGE.value) {
            title ?: ""
        } else {
            titleL1 ?: ""
        }
    return EarnedTruPoint(
        iconResId = iconRes,
        message = localizedMessage,
        points = points.toIntOrZero(),
        id = id ?: 0
    )
}
