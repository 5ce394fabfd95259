/*
 * Builds a fresh StoryInfo from an optional AdInfo by copying its price, area, ids, photos, type,
 * agency, baths, rooms and description; a null AdInfo yields a StoryInfo with nothing copied.
 */
package com.talrinia.pm.adstories.parsers

import com.talrinia.common.helpers.PropertyStatusBaseHelper
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.StringUtils

class StoryAdModelParser {

    companion object {
        fun parseAdInfoToStoryAdInfo(adInfo: AdInfo?, propertyStatusBaseHelper: PropertyStatusBaseHelper): StoryInfo {
            val storyInfo = StoryInfo()
            if (adInfo != null) {
                storyInfo.price = adInfo.price
                storyInfo.area = adInfo.area.toDouble()
                storyInfo.externalID = StringUtils.toInt(adInfo.externalID, 0)
                storyInfo.userId = StringUtils.toInt(adInfo.userId, 0)
                // This runs before approvedImages is read on the next line, so the photos copied
                // are whatever this call leaves on adInfo, which it also mutates.
                adInfo?.setApprovedImages(adInfo?.imagesList, propertyStatusBaseHelper)
                storyInfo.photos = adInfo.approvedImages
                storyInfo.propertyTypeInfo = adInfo.adTypeInfo
                storyInfo.agency = adInfo.agency
                storyInfo.baths = StringUtils.toInt(adInfo.baths, 0)
                storyInfo.rooms = adInfo.rooms
                storyInfo.description = adInfo.description
            }

            return storyInfo
        }
    }


}
