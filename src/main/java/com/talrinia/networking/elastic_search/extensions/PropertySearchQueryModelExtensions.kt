/*
 * Converts a property search model into a flat list of Elasticsearch filter clause objects.
 * getAllEsQueryFilters calls one builder per criterion in a fixed order and adds only the clauses
 * that come back non-null. Several builders return null when their input is unset, so those
 * criteria are simply left out. Bath and bed selections become a bool "should" group in which each
 * value is either an exact term or an open-ended range for values written like "3+". Keyword
 * queries are spread into the list item by item rather than nested.
 */
package com.talrinia.networking.elastic_search.extensions

import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.elastic_search.models.AreaRange
import com.talrinia.networking.elastic_search.models.BathsRange
import com.talrinia.networking.elastic_search.models.BoolShouldFilters
import com.talrinia.networking.elastic_search.models.MultiMatch
import com.talrinia.networking.elastic_search.models.MultiSearchQuery
import com.talrinia.networking.elastic_search.models.PriceRange
import com.talrinia.networking.elastic_search.models.RangeQuery
import com.talrinia.networking.elastic_search.models.RoomsRange
import com.talrinia.networking.elastic_search.models.ShouldFilters
import com.talrinia.networking.elastic_search.models.TermQuery
import com.talrinia.networking.elastic_search.models.TermsQuery

fun PropertySearchQueryModel.getAllEsQueryFilters(): MutableList<Any> {
    return mutableListOf<Any>().apply {
        getPurposeQuery()?.let { add(it) }
        getRentFrequencyQuery()?.let { add(it) }
        getPriceRageQuery()?.let { add(it) }
        getAreaRageQuery()?.let { add(it) }
        getPropertyTypeQuery()?.let { add(it) }
        getLocationQuery()?.let { add(it) }
        getBathQueryFilters()?.let { add(it) }
        getBedsQueryFilters()?.let { add(it) }
        // addAll places each keyword query directly into the outer list instead of adding the list
        // as one element.
        getKeywordsQuery()?.let { addAll(it) }
    }
}

internal fun PropertySearchQueryModel.getPurposeQuery(): TermQuery? {
    return TermQuery.makeTermQuery(field = "purpose", value = purpose.slug)
}

internal fun PropertySearchQueryModel.getRentFrequencyQuery(): TermQuery? {
    return when {
        (frequency != "any") && purpose.slug != PurposeEnum.for_sale.slug -> {
            TermQuery.makeTermQuery(field = "rentFrequency", value = frequency)
        }
        else -> {
            null
        }
    }
}

private fun PropertySearchQueryModel.getPriceRageQuery(): RangeQuery? {
    // A null from the range factory, for example when neither bound applies, means no price clause
    // is added.
    val rangeOperator = PriceRange.makeRangeQuery(minPrice = priceMin, maxPrice = priceMax)
    return rangeOperator?.let { rangeOp ->
        RangeQuery(range = rangeOp)
    }
}


private fun PropertySearchQueryModel.getAreaRageQuery(): RangeQuery? {
    val rangeOperator = AreaRange.makeRangeQuery(min = areaMin, max = areaMax)
    return rangeOperator?.let { rangeOp ->
        RangeQuery(range = rangeOp)
    }
}


private fun PropertySearchQueryModel.getPropertyTypeQuery(): TermQuery? {
    return propertyType?.let {
        // With parentSlug "residential" and htaccessLang1 "apartments" the value is
        // "residential/apartments"; without a parent it is just "apartments".
        val esUrlParentPath = if (it.parentSlug != null) "${it.parentSlug}/" else ""
        TermQuery.makeTermQuery(field = "category.slug", value = (esUrlParentPath + it.htaccessLang1))
    }
}

private fun PropertySearchQueryModel.getLocationQuery(): TermsQuery? {
    return if (locationList.isNullOrEmpty()) {
        null
    } else {
        TermsQuery.makeTermsQuery(field = "location.slug", value = locationList!!.map {
            // Each location contributes its slug, or its key when the slug is null, and the single
            // terms clause matches any of them.
            it.locationSlug ?: it.locationKey
        })
    }
}


private fun PropertySearchQueryModel.getBathQueryFilters(): BoolShouldFilters? {
    return if (baths.isNullOrEmpty()) {
        null
    } else {
        val shoulds = mutableListOf<Any>().apply {
            for (bath in baths!!) {
                // "3+" has its plus removed and is parsed as 3, giving a range with a lower bound
                // of 3 and no upper bound; text that fails to parse becomes 0.
                if (bath.contains("+")) {
                    val rValue = StringUtils.toInt(bath.replace("+", ""), 0)
                    BathsRange.makeRangeQuery(rValue, null)?.let { add(RangeQuery(range = it)) }
                }
                 else {
                    TermQuery.makeTermQuery(field = "baths", value = bath)
                        ?.let { add(it) }
                }
            }
        }

        // When every value produced null, no clause is returned rather than an empty should group.
        if (shoulds.isEmpty()) null
        else BoolShouldFilters(ShouldFilters(should = shoulds))
    }
}

/**
 * Follows the same scheme as the bath filter, but uses the "rooms" field and RoomsRange.
 */
private fun PropertySearchQueryModel.getBedsQueryFilters(): BoolShouldFilters? {
    return if (beds.isNullOrEmpty()) {
        null
    } else {
        val shoulds = mutableListOf<Any>().apply {
            for (room in beds!!) {
                if (room.contains("+")) {
                    val rValue = StringUtils.toInt(room.replace("+", ""), 0)
                    RoomsRange.makeRangeQuery(rValue, null)?.let { add(RangeQuery(range = it)) }
                } else {
                    TermQuery.makeTermQuery(field = "rooms", value = room)?.let { add(it) }
                }
            }
        }

        if (shoulds.isEmpty()) null
        else BoolShouldFilters(ShouldFilters(should = shoulds))
    }
}

private fun PropertySearchQueryModel.getKeywordsQuery(): List<MultiSearchQuery>? {
    // The keyword list goes unchanged to MultiMatch, which builds the multi-field text queries.
    return if (keywords.isNullOrEmpty()) null
    else MultiMatch.buildMultiSearchQueryForKeywords(keywords!!)
}
