/*
 * Maps a leaderboard user DTO to the display model, choosing the agency and user names by language
 * and flagging the signed-in user's row.
 */
package com.talrinia.pm.trubroker.data.mappers

import com.talrinia.common.enums.LanguageEnum
import com.talrinia.pm.trubroker.data.dto.LeaderBoardUserDto
import com.talrinia.pm.trubroker.domain.LeaderBoardModel

fun LeaderBoardUserDto.toLeaderBoardModel(
    currentLanguage: String,
    loggedInUserExternalId: String
): LeaderBoardModel {
    // With a null externalId, isHighlighted is false because the signed-in id is never null, and
    // the stored id becomes an empty string.
    return LeaderBoardModel(
        agencyName = if (currentLanguage == LanguageEnum.PRIMARY_LANGUAGE.value) {
            // The agency name falls back to an empty string, but the user name below stays
            // nullable.
            this.agency?.name ?: ""
        } else {
            this.agency?.nameL1 ?: ""
        },
        isRankIncreased = this.isRankIncreased,
        isTruBroker = this.isTruBroker,
        name = if (currentLanguage == LanguageEnum.PRIMARY_LANGUAGE.value) {
            // Any language other than the primary one, even an unknown code, gets nameL1.
            this.name
        } else this.nameL1,
        profileImage = this.profileImage,
        rank = this.rank,
        score = this.score,
        isHighlighted = this.externalId.equals(loggedInUserExternalId),
        externalId = this.externalId ?: ""
    )
}
