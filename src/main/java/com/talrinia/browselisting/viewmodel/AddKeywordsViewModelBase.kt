/*
 * Keeps two keyword lists, search candidates and at most ten chosen keywords, and moves entries
 * between them. Every change sets updateKeywordsLiveData to true so observers redraw both lists.
 * Construction starts a search with an empty query. The repository callback rebuilds the
 * candidates from the response's facet values, skipping any already chosen, and sets the error
 * flag.
 */
package com.talrinia.browselisting.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.repository.KeywordsRepository
import com.talrinia.common.base.BaseViewModel

open class AddKeywordsViewModelBase(
    application: Application,
    protected val keywordsRepository: KeywordsRepository
) : BaseViewModel(application) {
    /**
     * Both lists are reassigned as well as mutated, so a reference taken earlier can go stale
     * after a search or a selection.
     */
    var queryKeywordsList = mutableListOf<String>()
    var selectedKeywordsList = mutableListOf<String>()

    private val _updateKeywordsLiveData = MutableLiveData<Boolean>(false)
    val updateKeywordsLiveData: LiveData<Boolean> get() = _updateKeywordsLiveData

    private val _isErrorLiveData = MutableLiveData<Boolean>(false)
    private val isErrorLiveData: LiveData<Boolean> = _isErrorLiveData

    init {
        getKeywordsFromAlgolia("")
    }

    fun canUpdateKeyword(keyword: String): Boolean {
        val size = selectedKeywordsList.size
        // Ten is the cap: with ten selected, the keyword is rejected, false is returned and
        // nothing is signalled.
        if (size < 10) {
            selectedKeywordsList.add(0, keyword)
            // Every candidate equal to the keyword is dropped into a new list, so duplicates from
            // the search disappear together.
            queryKeywordsList = queryKeywordsList.filter { keyword != it }.toMutableList()
            _updateKeywordsLiveData.value = true
            return true
        }
        return false
    }

    fun getKeywordsFromAlgolia(query: String) =
        keywordsRepository.getAmenitiesFromAlgolia(query) { responseBody, error ->
            queryKeywordsList = mutableListOf()
            // A null body or any error leaves the candidate list empty and raises the error flag.
            if (responseBody != null && error == null) {
                val facetHitsArray = responseBody.optJSONArray("facetHits")
                // If the response has no facetHits array, candidates stay empty and the error flag
                // keeps its previous value.
                facetHitsArray?.let { array ->
                    for (i in 0 until array.length()) {
                        val dn = array.getJSONObject(i).getString("value")
                        if (!selectedKeywordsList.contains(dn)) {
                            queryKeywordsList.add(dn)
                        }
                    }
                    _isErrorLiveData.value = false
                }
            } else {
                _isErrorLiveData.value = true
            }
            // The update signal fires on success and on failure alike.
            _updateKeywordsLiveData.value = true
        }

    fun isErrorLiveData(): LiveData<Boolean> {
        return this.isErrorLiveData
    }

    // Moves every selected keyword back to the query list, or only the given one
    fun updateSelectedToQuery(isAll: Boolean, keywordToRemove: String? = null) {
        // Selected keywords are appended after the current candidates, for example candidates [a]
        // and selected [b, c] give candidates [a, b, c] and an empty selection.
        if (isAll) {
            val newQueryList = queryKeywordsList.toMutableList()
            newQueryList.addAll(selectedKeywordsList.toList())
            queryKeywordsList = newQueryList
            selectedKeywordsList.clear()
            _updateKeywordsLiveData.value = true
        } else {
            // A null keyword changes nothing but still signals. Otherwise the keyword is appended
            // to the candidates whether or not it was found in the selection.
            keywordToRemove?.let {
                selectedKeywordsList.remove(keywordToRemove)
                queryKeywordsList.add(keywordToRemove)
            }
            _updateKeywordsLiveData.value = true
        }

    }
}
