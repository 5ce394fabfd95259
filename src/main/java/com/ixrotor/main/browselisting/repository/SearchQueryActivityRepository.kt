/*
 * Records a property search in both the activity log and the property search query table, folding
 * a repeat of a search made on the same local day into the existing row. The public override
 * stamps the time, converts the model into an activity log model and runs the save routine under a
 * lock. That routine uses the stored timestamp and the filter hashes to choose between refreshing
 * recency, updating in place, or inserting, and it can write new ids back into both models.
 */
package com.ixrotor.main.browselisting.repository

import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.repository.PropertySearchQueryRepository
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.DateUtils
import java.util.Calendar
import java.util.Date

class SearchQueryActivityRepository(
    propertySearchQueryDao: PropertySearchQueryDao,
    activityLogSearchQueryDao: ActivityLogSearchQueryDao
) : PropertySearchQueryRepository(propertySearchQueryDao, activityLogSearchQueryDao) {

    /**
     * Reports whether any activity log row returned for today's range and this id has both the
     * same purpose-category hash and the same hash of all other filters. Equality rests on these
     * two hashes alone, and an empty result gives false.
     */
    private fun checkDuplicateFiltersInTodaysDate(activityLogSearchQueryModel: ActivityLogSearchQueryModel): Boolean {
        val timestampRange = getTodayTimestampRange()
        val savedSearches =
            activityLogSearchQueryDao.getListingsWithTodayDate(
                timestampRange.first,
                timestampRange.second,
                activityLogSearchQueryModel.id
            )
        var isDuplicate = false
        for (savedSearch in savedSearches) {
            if (savedSearch.purposeCategoryHashCode ==
                activityLogSearchQueryModel.purposeCategoryHashCode
            ) {
                if (savedSearch.allFilterExceptPurposeCategoryHashCode ==
                    activityLogSearchQueryModel.allFilterExceptPurposeCategoryHashCode
                ) {
                    isDuplicate = true
                    break
                }
            }
        }
        return isDuplicate
    }

    /**
     * This is the same test run against the property search query table, so the two stores can
     * disagree about whether today's search repeats.
     */
    private fun checkDuplicateFiltersInTodaysDateForPropertySearchQuery(
        propertySearchQueryModel: PropertySearchQueryModel
    ): Boolean {
        val timestampRange = getTodayTimestampRange()
        val savedSearches =
            propertySearchQueryDao.getListingsWithTodayDate(
                timestampRange.first,
                timestampRange.second,
                propertySearchQueryModel.id
            )
        var isDuplicate = false
        for (savedSearch in savedSearches) {
            if (savedSearch.purposeCategoryHashCode ==
                propertySearchQueryModel.purposeCategoryHashCode
            ) {
                if (savedSearch.allFilterExceptPurposeCategoryHashCode ==
                    propertySearchQueryModel.allFilterExceptPurposeCategoryHashCode
                ) {
                    isDuplicate = true
                    break
                }
            }
        }

        return isDuplicate
    }

    /**
     * Builds today's bounds in the default time zone by truncating the current time to midnight.
     */
    private fun getTodayTimestampRange(): Pair<Long, Long> {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        val start = cal.timeInMillis
        // last millisecond of today
        val end = start + 86400000 - 1
        // With start at midnight, end is start + 86,399,999, so both 00:00:00.000 and 23:59:59.999
        // fall inside the inclusive range.
        return Pair(start, end)
    }

    /**
     * Mutates both models: their ids may be cleared to 0 or replaced by the ids the DAO returns.
     */
    private fun saveNewPropertySearchQueryInActivityLog(
        activityLogSearchQueryModel: ActivityLogSearchQueryModel,
        propertySearchQueryModel: PropertySearchQueryModel,
        isSavingPropertySearch: Boolean,
        updateExisting: Boolean,
        isFromUserSearch: Boolean,
    ) {

        // This stamp is the time that updateRecencyForSameFilters later writes onto a matching
        // row.
        activityLogSearchQueryModel.updateDate =
            System.currentTimeMillis()

        // The branch depends on the timestamp already stored for this id, as judged by
        // DateUtils.isDateDuplicate.
        val isDuplicateDate = DateUtils.isDateDuplicate(
            activityLogSearchQueryDao.getTimestampForId(
                activityLogSearchQueryModel.id
            )
        )
        if (isDuplicateDate) {
            val isAvailableForUpdate =
                checkDuplicateFiltersInTodaysDate(activityLogSearchQueryModel)
            // A matching search already exists today, so the existing rows get their time, sort
            // and flags refreshed instead of a new row being inserted.
            if (isAvailableForUpdate) {
                updateRecencyForSameFilters(activityLogSearchQueryModel)
                updateRecencyForSameFiltersForPropertySearchQuery(
                    propertySearchQueryModel,
                    isSavingPropertySearch,
                    isFromUserSearch
                )
            } else if (updateExisting) {
                // There is no match today, but the caller asked for an update, so the stored row
                // is overwritten with the new filters.
                activityLogSearchQueryDao.update(activityLogSearchQueryModel)
            } else {
                // Otherwise the ids are cleared so the save below is not tied to the existing
                // record. The property id is cleared only for saved user searches, the only case
                // that writes that table.
                if (isSavingPropertySearch && isFromUserSearch) {
                    propertySearchQueryModel.id = 0
                }
                activityLogSearchQueryModel.id = 0
            }
        } else {
            val searchAlreadyExists = activityLogSearchQueryDao.isSearchExists(
                activityLogSearchQueryModel.id
            )
            // An existing row whose filters differ from today's searches is detached in the same
            // way.
            if (searchAlreadyExists &&
                !checkDuplicateFiltersInTodaysDate(activityLogSearchQueryModel)
            ) {
                if (isSavingPropertySearch && isFromUserSearch) {
                    propertySearchQueryModel.id = 0
                }
                activityLogSearchQueryModel.id = 0
            }
        }

        // This check runs again because the id may now be 0. A new search is inserted and its
        // returned row id is written back, while a repeat only refreshes the matching row.
        if (!checkDuplicateFiltersInTodaysDate(activityLogSearchQueryModel)) {
            activityLogSearchQueryModel.id =
                activityLogSearchQueryDao.savePropertySearchQuery(
                    activityLogSearchQueryModel
                ).toInt()
        } else {
            updateRecencyForSameFilters(
                activityLogSearchQueryModel
            )
        }

        // The property table is handled on its own, and both its refresh and its insert write only
        // for saved user searches.
        if (checkDuplicateFiltersInTodaysDateForPropertySearchQuery(propertySearchQueryModel)) {
            updateRecencyForSameFiltersForPropertySearchQuery(
                propertySearchQueryModel,
                isSavingPropertySearch,
                isFromUserSearch
            )
        } else {
            if (isSavingPropertySearch && isFromUserSearch) {
                propertySearchQueryModel.id =
                    propertySearchQueryDao.saveOrUpdatePropertySearchQuery(
                        propertySearchQueryModel
                    ).toInt()
            }
        }
    }

    /**
     * Refreshes the first of today's rows whose two filter hashes match, setting its update time,
     * its sort when one is set, and its TruCheck flag.
     */
    private fun updateRecencyForSameFilters(activityLogSearchQueryModel: ActivityLogSearchQueryModel) {
        val timestampRange = getTodayTimestampRange()
        val savedSearches =
            activityLogSearchQueryDao.getListingsWithTodayDate(
                timestampRange.first,
                timestampRange.second,
                activityLogSearchQueryModel.id
            )
        for (savedSearch in savedSearches) {
            if (savedSearch.purposeCategoryHashCode ==
                activityLogSearchQueryModel.purposeCategoryHashCode
            ) {
                if (savedSearch.allFilterExceptPurposeCategoryHashCode ==
                    activityLogSearchQueryModel.allFilterExceptPurposeCategoryHashCode
                ) {
                    activityLogSearchQueryDao.updateSearchQueryTimeById(
                        savedSearch.id,
                        activityLogSearchQueryModel.updateDate
                    )
                    // A null sort keeps the row's previous sort.
                    val sortChoiceId = activityLogSearchQueryModel.sort
                    if (sortChoiceId != null) {
                        activityLogSearchQueryDao.updateSearchQuerySortId(
                            savedSearch.id,
                            sortChoiceId
                        )
                    }
                    activityLogSearchQueryDao.updateSearchQueryTruCheckEnabledById(
                        savedSearch.id,
                        activityLogSearchQueryModel.isTrucheckEnabled
                    )
                    break
                }
            }
        }
    }

    /**
     * Mirrors the activity log refresh on the property table, but passes sort without a null check
     * and writes nothing unless the search is being saved by the user.
     */
    private fun updateRecencyForSameFiltersForPropertySearchQuery(
        propertySearchQueryModel: PropertySearchQueryModel,
        isSavingPropertySearch: Boolean,
        isFromUserSearch: Boolean
    ) {
        val timestampRange = getTodayTimestampRange()
        val savedSearches =
            propertySearchQueryDao.getListingsWithTodayDate(
                timestampRange.first,
                timestampRange.second,
                propertySearchQueryModel.id
            )
        for (savedSearch in savedSearches) {
            if (savedSearch.purposeCategoryHashCode ==
                propertySearchQueryModel.purposeCategoryHashCode
            ) {
                if (savedSearch.allFilterExceptPurposeCategoryHashCode ==
                    propertySearchQueryModel.allFilterExceptPurposeCategoryHashCode
                ) {
                    if (isSavingPropertySearch && isFromUserSearch) {
                        propertySearchQueryDao.updateSearchQueryTimeById(
                            savedSearch.id,
                            propertySearchQueryModel.updateDate
                        )
                        propertySearchQueryDao.updateSearchQuerySortId(
                            savedSearch.id,
                            propertySearchQueryModel.sort
                        )
                        propertySearchQueryDao.updateSearchQueryTruCheckEnabledById(
                            savedSearch.id,
                            propertySearchQueryModel.isTrucheckEnabled
                        )
                    }
                    // The loop stops at the first match even when nothing was written.
                    break
                }
            }
        }
    }

    override fun saveOrUpdatePropertySearchQueryDao(
        propertySearchQueryModel: PropertySearchQueryModel,
        isSavingPropertySearch: Boolean,
        updateExisting: Boolean,
        isFromUserSearch: Boolean
    ) {
        if (isSavingPropertySearch && isFromUserSearch) {
            propertySearchQueryModel.updateDate = System.currentTimeMillis()
        }
        // Locking on the repository stops two calls on this instance from both finding no
        // duplicate and inserting the same search twice.
        synchronized(this) {
            saveNewPropertySearchQueryInActivityLog(
                ActivityLogSearchQueryModel.toActivityLogSearchQueryModel(
                    propertySearchQueryModel
                ),
                propertySearchQueryModel,
                isSavingPropertySearch,
                updateExisting,
                isFromUserSearch
            )
        }
    }
}
