/*
 * Models a plot record with nullable fields that Gson fills through the SerializedName keys. The
 * full constructor also sets every field directly. getLocationBreadCrumbString joins the street
 * with the later hierarchy names into one space-separated line.
 */
package com.talrinia.common.model.legion

import android.text.TextUtils
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class PlotFinderModelItem {
    @SerializedName("area")
    var area: String? = null

    @SerializedName("geometry")
    var geometry: Geometry? = null

    @SerializedName("hierarchy")
    var hierarchy: ArrayList<Hierarchy>? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("plot_number")
    var plotNumber: String? = null

    @SerializedName("road_width")
    var roadWidth: String? = null

    @SerializedName("street")
    var street: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Leaves every field null, so callers must expect null in all of them.
     */
    constructor()

    constructor(
        area: String,
        geometry: Geometry,
        hierarchy: ArrayList<Hierarchy>,
        id: Int,
        plotNumber: String,
        roadWidth: String,
        street: String,
        type: String
    ) {
        this.area = area
        this.geometry = geometry
        this.hierarchy = hierarchy
        this.id = id
        this.plotNumber = plotNumber
        this.roadWidth = roadWidth
        this.street = street
        this.type = type
    }

    /**
     * With street "A" and hierarchy names n0 to n3, the result is "A n3 n2". If the street is
     * empty, the result starts with a space. A null hierarchy, or one with two or fewer entries,
     * gives an empty loop range.
     */
    fun getLocationBreadCrumbString(): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(street))
            builder.append(street)
        // Appends the hierarchy names in reverse order, leaving out the first two entries
        for (eachLocation in (hierarchy?.size ?: 0) - 1 downTo 2) {
            // Empty or null names are skipped, so they add no extra spaces.
            if (!TextUtils.isEmpty(hierarchy?.get(eachLocation)?.name)) {
                builder.append(" ")
                builder.append(hierarchy?.get(eachLocation)?.name ?: "")
            }
        }
        return builder.toString()
    }
}
