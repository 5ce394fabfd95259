/*
 * Turns the path segments of a property-search deep link into a PropertySearchQueryModel, picking
 * an English or an Arabic parser by whether the segments contain the primary-language value. Both
 * parsers split a descriptor segment on hyphens to read the purpose, bed counts, an off-plan flag
 * and a property-type slug. They resolve that slug through PropertyTypesRepository, default rent
 * searches to a monthly frequency, and build location slugs that LocationsRepository turns into
 * the query's location list. The companion strings are the literal tokens the parsers match. One
 * extra sort key is also mapped to a configured sort value.
 */
package com.ixrotor.main.utils

import android.content.Context
import com.talrinia.browselisting.MapSearchQueryHelperBase
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.LocationsRepository

class PropertySearchQueryHelper : MapSearchQueryHelperBase() {
    /**
     * Incoming sort value that setSort maps to Configuration.DEVELOPER_FIRST; every other value
     * goes to the base class.
     */
    var developerOptionFirst = "product_label_score"

    override fun setSort(sort: String?, searchQuery: PropertySearchQueryModel?) {
        if (sort == developerOptionFirst) {
            // searchQuery is asserted non-null only on this branch, so a null query throws here,
            // while the base class receives whatever was passed.
            searchQuery!!.sort = Configuration.DEVELOPER_FIRST
        } else
            super.setSort(sort, searchQuery)
    }

    override fun mapSearchQueryModelForSegements(context: Context, segments: List<String>, propertyTypesRepository: PropertyTypesRepository, locationsRepository: LocationsRepository, areaRepository: AreaRepository, languageChar: String): PropertySearchQueryModel {
        return if (segments.contains(LanguageEnum.PRIMARY_LANGUAGE.value)) {
            // The English parser works on the caller's own list and removes its first element when
            // there are more than two, so the caller sees that change.
            makeSearchQueryModelFromEngLanguage(segments as MutableList<String>, propertyTypesRepository, locationsRepository)
        } else {
            // The Arabic parser reads all descriptors from the first segment and the city from the
            // last one.
            makeSearchQueryModelFromArabicLan(segments, propertyTypesRepository, locationsRepository, languageChar)
        }
    }

    companion object {
        const val KEYWORDS = "keywords"
        var LOCATIONS = "locations"
        var PRICE_MIN = "price_min"
        var RENT_FREQUENCY = "rent_frequency"
        var PRICE_MAX = "price_max"
        var AREA_MIN = "area_min"
        var AREA_MAX = "area_max"
        var BEDS_IN = "beds_in"
        var BATHS_IN = "baths_in"
        var LOCATION_IDS = "location_ids"
        var BEDROOM = "bedroom"
        var BEDROOM_AR = "غرف"
        var FOR_SALE = "for-sale"
        var STUDIO = "studio"
        var STUDIO_AR = "استوديو"
        var MONTHLY = "monthly"

        var RENT_AR = "للايجار"
        var BUY_AR = "للبيع"
        var IN_AR = "-في-"
        var IN = "-in-"
        var COUNTRY_AR = "مصر"

        var COUNTRY = "egypt"
        var OFF = "قيد"
        var PLAN = "الإنشاء"

        /**
         * Needs at least one segment, since index 0 is read unconditionally.
         */
        private fun getPurposeFromSegments(locationPrevSegments: List<String>, searchQuery: PropertySearchQueryModel) {
            // Purpose is taken from the first segment only: buy if it holds BUY_AR or FOR_SALE,
            // otherwise rent.
            if (locationPrevSegments[0].contains(BUY_AR) || locationPrevSegments[0].contains(FOR_SALE)) {
                searchQuery.purpose = PurposeEnum.for_sale.value
            } else
                searchQuery.purpose = PurposeEnum.to_rent.value
        }

        private fun makeSearchQueryModelFromArabicLan(locationPrevSegments: List<String>, propertyTypesRepository: PropertyTypesRepository, locationsRepository: LocationsRepository, deepLinkLang: String): PropertySearchQueryModel {
            var searchQuery = PropertySearchQueryModel()

            getPurposeFromSegments(locationPrevSegments, searchQuery)
            // Descriptor tokens of the first segment; trailing empty tokens from a final hyphen
            // are dropped.
            var arrSegmentsAr = locationPrevSegments[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (locationPrevSegments[0].contains(STUDIO_AR) || locationPrevSegments[0].contains(BEDROOM_AR)) {
                var noOfStudio = -1
                // The first token holding STUDIO_AR has it replaced by "0", so a studio counts as
                // zero bedrooms; that token then holds a digit and ends the slug loop below.
                val index = arrSegmentsAr.indexOfFirst {
                    it.contains(STUDIO_AR)
                }
                if (index != -1) {
                    noOfStudio = index
                    arrSegmentsAr[noOfStudio] = arrSegmentsAr[noOfStudio].replace(STUDIO_AR, "0")
                }

                if (arrSegmentsAr.contains(BEDROOM_AR)) {
                    var pos = arrSegmentsAr.indexOf(BEDROOM_AR)
                    // The bed count is the token just before an exact BEDROOM_AR token, so "2,3"
                    // there gives beds ["2","3"].
                    var bedroom = arrSegmentsAr[pos - 1]

                    if (deepLinkLang == LanguageEnum.PRIMARY_LANGUAGE.value)
                        bedroom.firstOrNull { it == '+' }?.toString()?.trim()


                    searchQuery.setBeds(ArrayList(bedroom.split(",".toRegex()).dropLastWhile { it.isEmpty() }))
                } else if (noOfStudio != -1) {//studio case
                    // Studio without a bedroom token: beds become exactly ["0"], which the
                    // empty-slug fallback below checks.
                    searchQuery.setBeds(arrayListOf("0"))
                }
            }
            val _sb = StringBuilder()
            var off_counter = 0
            // The slug is the run of tokens from the start up to the first one holding a number, a
            // comma, STUDIO_AR, BUY_AR or RENT_AR, leaving out OFF and PLAN. Tokens
            // ["a","b","3",…] give "a-b", and a numeric first token gives an empty slug.
            for (i in arrSegmentsAr.indices) {
                if (arrSegmentsAr[i].equals(OFF)) {
                    // Only OFF directly followed by PLAN marks the listing as off-plan; either
                    // word alone is still skipped.
                    if (i + 1 < arrSegmentsAr.size && arrSegmentsAr[i + 1].equals(PLAN)) {
                        off_counter = 1
                    }
                }
                if (arrSegmentsAr[i].equals(OFF) || arrSegmentsAr[i].equals(PLAN))
                    continue

                if (arrSegmentsAr[i].contains(BUY_AR) || arrSegmentsAr[i].contains(RENT_AR) || arrSegmentsAr[i].contains(",") || arrSegmentsAr[i].contains(STUDIO_AR))
                    break
                val regex = "-?\\d+(\\.\\d+)?".toRegex()

                if (regex.containsMatchIn(arrSegmentsAr[i]))
                    break
                _sb.append(arrSegmentsAr[i])
                _sb.append("-")
            }
            if (off_counter != 0)
                searchQuery.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.value)

            // Drops the separator appended after the last kept token.
            val sb = StringBuilder(StringUtils.removeTrailingCharacter(_sb.toString(), "-"))

            // With no type words and a studio-only bed list, a fixed slug is used so that a
            // property type can still be found.
            if (sb.isEmpty() && searchQuery?.beds == arrayListOf("0")) {
                sb.append("شقق")
            }
            val slug = sb.toString()

            // An unmatched slug leaves the property type and parent id unset.
            var propertyType = propertyTypesRepository.getPropertyTypeBySlug(slug)

            if (propertyType != null) {
                searchQuery.setPropertyType(propertyType)
                searchQuery.typeParentId = propertyType.parentId.toInt()
            }

            // Rent searches with no frequency default to MONTHLY; sale searches keep an empty
            // frequency.
            if (searchQuery.frequency.isEmpty() && searchQuery.purpose == PurposeEnum.to_rent.value)
                searchQuery.frequency = MONTHLY

            val locationSlugs: ArrayList<String> = ArrayList()
            // With IN_AR in the first segment, the text after its last occurrence is the
            // sub-location and the last segment is the city: "…IN_AR…y" with last segment "c"
            // gives "/c/y".
            if (locationPrevSegments[0].contains(IN_AR)) {

                val arr = locationPrevSegments[0].split(IN_AR)

                val city = locationPrevSegments[locationPrevSegments.size - 1]
                val subLocation = arr[arr.size - 1]
                locationSlugs.add("/$city/$subLocation")
            } else {
                // Without IN_AR, the last segment alone is the location, unless it is COUNTRY_AR,
                // which leaves no location filter.
                if (locationPrevSegments[locationPrevSegments.size - 1].equals(COUNTRY_AR) == false)
                    locationSlugs.add("/" + locationPrevSegments[locationPrevSegments.size - 1])
            }


            // The repository is called only when the last segment is not COUNTRY_AR, so a
            // sub-location slug built with a COUNTRY_AR city is never looked up.
            if (locationPrevSegments[locationPrevSegments.size - 1].equals(COUNTRY_AR) == false) {
                val locationInfoModels = locationsRepository.getLocationFromAlgoliaBySlugSync(locationSlugs)

                if (locationInfoModels != null && locationInfoModels!!.size > 0)
                    searchQuery.locationList.addAll(locationInfoModels!!)

            }
            return searchQuery

        }

        private fun makeSearchQueryModelFromEngLanguage(locationPrevSegments: MutableList<String>, propertyTypesRepository: PropertyTypesRepository, locationsRepository: LocationsRepository): PropertySearchQueryModel {
            var searchQuery = PropertySearchQueryModel()

            // Drops the leading segment when there are more than two, leaving the city at index 0
            // and the descriptor at index 1; at least two entries must remain.
            if (locationPrevSegments!!.size > 2) {
                locationPrevSegments.removeAt(0)
            }
            //Purpose
            setPurpose(searchQuery, locationPrevSegments!![locationPrevSegments!!.size - 1])
            // Purpose above is read from the last segment, which with two segments is the
            // descriptor itself. This index is set to one past the last token containing STUDIO or
            // BEDROOM, so the slug loop starts after the bed part; it stays 0 when neither
            // appears.
            var indexOfSlugInLocation = 0
            var arrSegmentsEng = locationPrevSegments!![1].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in arrSegmentsEng.indices) {
                if (arrSegmentsEng[i].contains(STUDIO)) {
                    indexOfSlugInLocation = i + 1
                }
                if (arrSegmentsEng[i].contains(BEDROOM)) {
                    indexOfSlugInLocation = i + 1 //index of propertyType
                }
            }

            if (locationPrevSegments!![1].contains(STUDIO) || locationPrevSegments!![1].contains(BEDROOM)) {

                // Bed counts come only from the first token, with STUDIO turned into "0":
                // "2,3-bedroom-…" gives ["2","3"] and "studio-…" gives ["0"].
                arrSegmentsEng[0] = arrSegmentsEng[0].replace(STUDIO, "0")
                var bedroom = arrSegmentsEng[0]
                searchQuery.setBeds(ArrayList(bedroom.split(",".toRegex()).dropLastWhile { it.isEmpty() }))
            }


            val _sb = StringBuilder()
            var off_counter = 0
            // Example: "off-plan-villas-for-sale" sets the off-plan flag on "off", skips "plan",
            // keeps "villas" and stops at "for", giving slug "villas". An "off" token is never
            // appended, and the second branch can only match "plan".
            for (i in indexOfSlugInLocation until arrSegmentsEng.size) {
                if (arrSegmentsEng[i].equals("off")) {
                    if (i + 1 < arrSegmentsEng.size && arrSegmentsEng[i + 1].equals("plan"))
                        off_counter = 1

                } else if (arrSegmentsEng[i].equals("off") || arrSegmentsEng[i].equals("plan"))
                    continue
                else if (arrSegmentsEng[i].contains("for"))
                    // Any token containing "for", such as the "for" of "for-rent", ends the slug.
                    break
                else {
                    _sb.append(arrSegmentsEng[i])
                    _sb.append("-")
                }
            }
            val sb = StringBuilder(StringUtils.removeTrailingCharacter(_sb.toString(), "-"))
            if (off_counter != 0)
                searchQuery.setCompletionStatus(CompletionStatusEnum.OFF_PLAN.value)
            val slug = sb.toString()

            var propertyType = propertyTypesRepository.getPropertyTypeBySlug(slug)

            if (propertyType != null) {
                searchQuery.setPropertyType(propertyType)
                searchQuery.typeParentId = propertyType.parentId.toInt()
            }

            if (searchQuery.frequency.isEmpty() && searchQuery.purpose == PurposeEnum.to_rent.value)
                searchQuery.frequency = MONTHLY

            ////////////////////// Locations ////////////////////////
            if (locationPrevSegments!!.size > 0) {
                val locationSlugs: ArrayList<String> = ArrayList()
                // Worked case: segments ["c", "2-bedroom-apartments-for-rent-in-a"] give purpose
                // to_rent with MONTHLY, beds ["2"], slug "apartments" and location "/c/a", the
                // sub-location being the text after the last IN.
                if (locationPrevSegments!!.get(locationPrevSegments.size - 1).contains("-in-")) {

                    val arr = locationPrevSegments!!.get(locationPrevSegments.size - 1).split(IN)

                    val city = locationPrevSegments!!.get(0)
                    val subLocation = arr[arr.size - 1]
                    locationSlugs.add("/$city/$subLocation")
                } else {
                    // Without "-in-", the first segment alone is the location, unless it equals
                    // COUNTRY; then no slug is built and the repository is not called.
                    if (locationPrevSegments!!.get(0).equals(COUNTRY) == false)
                        locationSlugs.add("/" + locationPrevSegments!!.get(0))
                }

                if (locationSlugs.size > 0) {
                    val locationInfoModels = locationsRepository.getLocationFromAlgoliaBySlugSync(locationSlugs)
                    if (locationInfoModels != null && locationInfoModels!!.size > 0) searchQuery.locationList.addAll(locationInfoModels!!)
                }

            }

            return searchQuery

        }

        /**
         * Any value without FOR_SALE, including unrelated text, is treated as rent.
         */
        private fun setPurpose(searchQuery: PropertySearchQueryModel, purpose: String) {
            if (purpose.contains(FOR_SALE))
                searchQuery.setPurpose(PurposeEnum.for_sale.value)
            else
                searchQuery.setPurpose(PurposeEnum.to_rent.value)
        }

    }
}
