package com.talrinia.browselisting.repository

import android.app.Application
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.model.PropertyInfo
import org.json.JSONObject

/**
 * One page of story listings and the number of pages the search has in all.
 */
class StoriesResultsWrapper(val listItems: List<PropertyInfo>, val nbPages: Int)

/**
 * Parses a page of story hits like any listing page, with the favourites and units of the view
 * model's repository, and keeps the page count of the answer.
 */
fun PropertyInfoParser.parseStoriesResultsOfAlgolia(response: JSONObject, viewModel: SearchResultsViewModelBase): StoriesResultsWrapper {
    val repository = viewModel.getListingRepository()
    val wrapper = parsePropertyResultsOfAlgolia(
        viewModel.getApplication<Application>().applicationContext,
        viewModel.getFavouritesRepository(),
        response,
        false,
        repository.userManager,
        repository.areaUtils,
        repository.propertyTypeUtils
    )
    return StoriesResultsWrapper(wrapper.listItems, response.optInt("nbPages"))
}
