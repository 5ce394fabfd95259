/*
 * Serializable model of the listings summary, holding per-state counts and status and disposition
 * entries, with a lookup from a state label to its count.
 */
package com.talrinia.pm.mylistings.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ListingStatesModel(
    var success: Boolean?,
    @SerializedName("summary")
    val stateModel: StateModel?,
    @SerializedName("statuses_and_dispositions")
    val statusAndDispositions: List<StatusAndDispositionModel>?,
    private var statePairs: List<Pair<Int?, String>>
) : Serializable {

    data class StateModel(
        var active: Int?,
        var inactive: Int?,
        var draft: Int?,
        var pending: Int?,
        var removed: Int?
    ) : Serializable {
        data class State(val title: String, val value: Int)
    }

    /**
     * Matches the label exactly and case-sensitively: "Draft" returns the draft count, while
     * "draft", null or an unknown label returns 0, as do a missing summary or a null count.
     */
    fun getListingStatusCount(type: String?): Int {
        val stateModel = this.stateModel ?: return 0
        // Built fresh from stateModel on each call, so this shadows the statePairs constructor
        // property.
        val statePairs = listOf(
            stateModel.active to "Active",
            stateModel.inactive to "In Active",
            stateModel.draft to "Draft",
            stateModel.pending to "Pending",
            stateModel.removed to "Removed"
        )
        return statePairs.find { it.second == type }?.first ?: 0
    }
}
