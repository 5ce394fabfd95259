/*
 * Serializes Elasticsearch search bodies as two newline-terminated JSON lines: an index header,
 * then the query. Model searches use a function-score query when a default sort configuration
 * exists and the sort is popularity or unset. Otherwise they use a plain bool-must query with an
 * optional price or date sort. Id lookups use a terms filter and no sort. Every builder turns the
 * page index into a document offset by multiplying it by size.
 */
package com.talrinia.networking.elastic_search

import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.networking.elastic_search.extensions.getAllEsQueryFilters
import com.talrinia.networking.elastic_search.models.BoolMustFilters
import com.talrinia.networking.elastic_search.models.EsFunctionList
import com.talrinia.networking.elastic_search.models.EsIndex
import com.talrinia.networking.elastic_search.models.FunctionEsQueryWrapper
import com.talrinia.networking.elastic_search.models.FunctionScore
import com.talrinia.networking.elastic_search.models.MustFilters
import com.talrinia.networking.elastic_search.models.NewestSort
import com.talrinia.networking.elastic_search.models.PriceAseSort
import com.talrinia.networking.elastic_search.models.PriceDescSort
import com.talrinia.networking.elastic_search.models.ProcessedConfiguration
import com.talrinia.networking.elastic_search.models.SimpleEsQueryWrapper
import com.talrinia.networking.elastic_search.models.SortFilters
import com.talrinia.networking.elastic_search.models.TermsQuery
import com.google.gson.Gson

object ElasticSearchAdsQueryBuilder {

    /**
     * Sent as trackTotalHits on every query built here.
     */
    private const val TRACK_TOTAL_HITS = 1000000

    private fun buildEsQueryWrapper(from: Int, size: Int, listingIds: List<String>, idType: String): SimpleEsQueryWrapper {

        val mustFilters = mutableListOf<Any>()
        // When makeTermsQuery returns null, the must list stays empty.
        getListingIdsQuery(idType, listingIds)?.let { mustFilters.add(it) }

        // Shadows the page parameter with an offset: page 2 with size 20 gives 40.
        val from = from * size

        return SimpleEsQueryWrapper(
            from = from,
            size = size,
            trackTotalHits = TRACK_TOTAL_HITS,
            query = BoolMustFilters(MustFilters(mustFilters)),
            sort = null
        )
    }

    private fun buildFunctionEsQueryWrapper(from: Int, size: Int,
                                            model: PropertySearchQueryModel?, configuration: ProcessedConfiguration)
            : FunctionEsQueryWrapper{

        val fnFilters:MutableList<Any> = ArrayList()
        if (model != null) {
            fnFilters.addAll(model.getAllEsQueryFilters())
        }

        // Falls back to "avg" when the configuration has no score mode.
        val scoreMode = configuration.scoreMode ?: "avg"

        // The model's filters go inside the function score, restricting which documents the
        // configured functions score. "replace" and scoreMode are passed positionally into
        // EsFunctionList.
        return FunctionEsQueryWrapper(
            from * size,
            size,
            TRACK_TOTAL_HITS,
            FunctionScore(EsFunctionList(
                configuration.functions,
                "replace",
                scoreMode,
                BoolMustFilters(MustFilters(fnFilters))
            ))
        )
    }


    private fun buildIndex(index: String): String {
        return Gson().toJson(EsIndex(index))
    }

    //Not using function wrapper
    private fun buildSimpleEsQueryWrapper(from: Int, size: Int,
                                          model: PropertySearchQueryModel?): SimpleEsQueryWrapper{

        val filters: MutableList<Any> = ArrayList()
        if (model != null) {
            filters.addAll(model.getAllEsQueryFilters())
        }

        return SimpleEsQueryWrapper(
            from * size,
            size,
            TRACK_TOTAL_HITS,
            BoolMustFilters(MustFilters(filters)),
            getSortFilters(model)
        )
    }

    private fun getListingIdsQuery(idType: String, listingIds: List<String>): TermsQuery? {
        return TermsQuery.makeTermsQuery(idType, listingIds)
    }

    /**
     * Only three sort values map to a clause. Any other value, including POPULARITY or a null
     * model, returns null, so the query has no explicit sort.
     */
    private fun getSortFilters(model: PropertySearchQueryModel?): List<SortFilters>? {
        var sortFilter: SortFilters? = null
        if (model?.sort == Configuration.PRICE_HIGH_TO_LOW) {
            sortFilter = PriceDescSort.build()
        } else if (model?.sort == Configuration.PRICE_LOW_TO_HIGH) {
            sortFilter = PriceAseSort.build()
        } else if (model?.sort == Configuration.DATE_HIGH_TO_LOW) {
            //newest will be sort by date
            sortFilter = NewestSort.build()
        }

        return if (sortFilter != null) listOf(sortFilter) else null
    }


    fun getQueryString(from: Int, size: Int, model: PropertySearchQueryModel?,
                       defaultSort: ProcessedConfiguration?, index: String) : String {
        val sb = StringBuilder()
        // Each line, including the last, ends in a newline.
        sb.append(buildIndex(index)).append("\n")


        // Example: defaultSort present and model.sort null counts as POPULARITY, giving a
        // function-score query. PRICE_LOW_TO_HIGH gives a simple query with ascending price sort.
        // A null defaultSort always gives the simple query.
        val query = if (defaultSort != null) {
            val sort = model?.sort ?: Configuration.POPULARITY
            if(sort == Configuration.POPULARITY) {
                buildFunctionEsQueryWrapper(from, size, model, defaultSort)
            } else {
                buildSimpleEsQueryWrapper(from, size, model)
            }
        } else {
            buildSimpleEsQueryWrapper(from, size, model)
        }

        sb.append(Gson().toJson(query)).append("\n")

        return sb.toString()
    }

    /**
     * Id lookup path: same two-line layout, with no function scoring and no sort.
     */
    fun getQueryString(from: Int, size: Int, listingIds: List<String>, idType: String, index: String) : String {
        val sb = StringBuilder()
        sb.append(buildIndex(index)).append("\n")

        val query = buildEsQueryWrapper(from, size, listingIds, idType)
        sb.append(Gson().toJson(query)).append("\n")

        return sb.toString()
    }

}
