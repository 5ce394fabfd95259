/*
 * Builds request parameters for a seven-day ad summary. The factory fills the user and ad ids from
 * the ad info, and adds the date range, fixed category ids and grouping keys.
 */
package com.talrinia.pm.dashboard.models

import com.talrinia.common.model.ui.AdInfo
import com.talrinia.pm.mylistings.utils.DateTimeUtil

class OvasionRequestParamsModel(
    val startDate: String,
    val endDate: String,
    val categoryIds:List<String>,
    val userIds:List<String>,
    val limit:Int = 200,
    val groupByIds:List<String>,
    val adIds:List<String>
) {
    companion object{
        fun getOvationSummaryParamsModel(adInfoList: ArrayList<AdInfo>): OvasionRequestParamsModel {
            // The first element becomes startDate and the last becomes endDate; both calls throw
            // if the list is empty.
            val last7Dates = DateTimeUtil.getLastDaysDates(7)
            val groupBy = arrayListOf("ad_external_id", "date")
            val categoryIds = arrayListOf("1", "2")
            val userIds = arrayListOf<String>()
            val adIds = arrayListOf<String>()

            // Adds one user id and one ad id per entry, so a user with several ads appears more
            // than once.
            adInfoList.forEach {
                userIds.add(it.userExternalId)
                adIds.add(it.propertyId)
            }
            return OvasionRequestParamsModel(
                last7Dates.first(),
                last7Dates.last(),
                categoryIds,
                userIds,
                200,
                groupBy,
                adIds
            )
        }
    }
}
