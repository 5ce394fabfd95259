/*
 * Assigns each property a commute contour from a set of isochrone polygons, then filters and sorts
 * properties by those contours for up to two commutes, A and B. generatePropertyContourMap
 * resolves each property's coordinate through getContourForCoordinate and returns a
 * property-id-to-contour map. Such maps come back in as contoursA and contoursB to
 * filterDataBasedOnContour and sortData. There, an id missing from a map, or mapped to -1, counts
 * as a contour of 0.
 */
package com.ixrotor.main.utils

import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.model.Coordinate
import com.talrinia.common.model.Isochrone
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.math.pow

class PropertyContourFilter {
    /**
     * Inclusive box test that treats boundingBox[0] as the minimum corner and boundingBox[1] as
     * the maximum, so the list needs at least two entries; it is a cheap reject before the polygon
     * test.
     */
    private fun existsInBoundingBox(boundingBox: List<Coordinate>, coordinate: Coordinate): Boolean =
        coordinate.latitude >= boundingBox[0].latitude && coordinate.latitude <= boundingBox[1].latitude &&
                coordinate.longitude >= boundingBox[0].longitude && coordinate.longitude <= boundingBox[1].longitude

    // Ray-casting test: each edge crossed toggles whether the point is inside
    private fun existsInPolygon(vertices: List<Coordinate>, coordinate: Coordinate): Boolean {
        var result = false
        // previous trails i by one vertex, so each step tests edge (previous, i). It starts at the last vertex
        // so the closing edge back to the first is included.
        var previous = vertices.size - 1
        for (i in vertices.indices) {
            // An edge counts only when its endpoints lie on opposite sides of the point's
            // latitude, which also keeps the divisor below non-zero; the point must then lie west
            // of the edge at that latitude, e.g. edge (0,0)-(2,2) interpolates to longitude 1 at
            // latitude 1.
            if (((vertices[i].latitude > coordinate.latitude) != (vertices[previous].latitude > coordinate.latitude)) &&
                (coordinate.longitude < (vertices[previous].longitude - vertices[i].longitude) * (coordinate.latitude - vertices[i].latitude) / (vertices[previous].latitude - vertices[i].latitude) + vertices[i].longitude)
            ) {
                result = !result
            }
            previous = i
        }
        return result
    }

    /**
     * Orders isochrones by ascending contour value.
     */
    private class IsochroneContourComparator : Comparator<Isochrone> {
        override fun compare(iso1: Isochrone, iso2: Isochrone): Int {
            return iso1.contour.compareTo(iso2.contour)
        }
    }

    internal fun getContourForCoordinate(
        isochrones: List<Isochrone>,
        coordinate: Coordinate
    ): Int {
        // Ascending order makes the first match the smallest contour containing the point, so
        // nested isochrones resolve to the tightest one; -1 comes back when none contains it,
        // including for an empty list.
        val sortedIsochrones = isochrones.sortedWith(IsochroneContourComparator())
        return sortedIsochrones.firstOrNull {
            existsInBoundingBox(it.boundingBox, coordinate) &&
                    existsInPolygon(it.coordinates, coordinate)
        }?.contour ?: -1
    }

    // Weighted combination of both commute contours, depending on which commute is sorted first
    private fun getTravelTime(
        propertyId: String,
        contourA: HashMap<String, Int>,
        contourB: HashMap<String, Int>,
        sort: String
    ): Int {
        // A missing id gives null, which passes takeIf and falls to 0, the same as a -1 entry.
        val travelTimeA = contourA[propertyId].takeIf { it != -1 } ?: 0
        val travelTimeB = contourB[propertyId].takeIf { it != -1 } ?: 0
        // With A=10 and B=20, A first gives 15+20=35, B first gives 10+30=40, and any other sort
        // string gives 100+400=500.
        return when (sort) {
            Configuration.COMMUTE_SORT_FIRST_A -> (travelTimeA * 1.5 + travelTimeB).toInt()
            Configuration.COMMUTE_SORT_FIRST_B -> (travelTimeA + travelTimeB * 1.5).toInt()
            else -> (travelTimeA.toDouble().pow(2) + travelTimeB.toDouble().pow(2)).toInt()
        }
    }

    fun filterDataBasedOnContour(
        mapProperties: List<MapProperty>,
        filterA: Boolean,
        contoursA: HashMap<String, Int>,
        filterB: Boolean,
        contoursB: HashMap<String, Int>,
        maxContour: Int
    ): List<MapProperty> {
        // Returns a new empty list, not the input, when there are no properties or no contour data
        // at all.
        if (mapProperties.isEmpty() || (contoursA.isEmpty() && contoursB.isEmpty())) return ArrayList()
        // A requested filter whose map is empty rejects every property. With both maps present,
        // each contour must be in 1..maxContour and their sum at most maxContour: for maxContour
        // 30, 10 and 15 pass but 20 and 15 fail. Otherwise only the present map is range-checked,
        // and a 0 from a missing id always fails.
        return mapProperties.filter { property ->
            val contourValueA = contoursA[property.id].takeIf { it != -1 } ?: 0
            val contourValueB = contoursB[property.id].takeIf { it != -1 } ?: 0
            (!filterA || contoursA.isNotEmpty()) && (!filterB || contoursB.isNotEmpty()) &&
                    if (contoursA.isNotEmpty() && contoursB.isNotEmpty()) {
                        contourValueA in 1..maxContour && contourValueB in 1..maxContour &&
                                contourValueA + contourValueB <= maxContour
                    } else if (contoursA.isNotEmpty()) {
                        contourValueA in 1..maxContour
                    } else {
                        contourValueB in 1..maxContour
                    }
        }
    }

    suspend fun generatePropertyContourMap(
        isochrones: List<Isochrone>,
        mapProperties: List<MapProperty>
    ): HashMap<String, Int> = withContext(Dispatchers.Default) {
        if (!isochrones.isNullOrEmpty() && !mapProperties.isNullOrEmpty()) {
            val locationContourMap = HashMap<String, Int>()
            val contourMap = HashMap<String, Int>()
            // Lookups are cached by location string so properties sharing a location pay once; a
            // cached -1 is non-null and is reused too. ensureActive lets cancellation stop the
            // loop between properties.
            mapProperties.forEach { mapProperty ->
                ensureActive()
                if (locationContourMap[mapProperty.location] == null) {
                    locationContourMap[mapProperty.location] = getContourForCoordinate(
                        isochrones, Coordinate(mapProperty.latitude, mapProperty.longitude)
                    )
                }
                contourMap[mapProperty.id] = locationContourMap[mapProperty.location] ?: -1
            }
            // Properties outside every isochrone are dropped, so callers see them as missing ids.
            LinkedHashMap(contourMap.filterValues { it != -1 })
        } else HashMap()
    }

    fun sortData(
        mapProperties: List<MapProperty>,
        contoursA: HashMap<String, Int>,
        contoursB: HashMap<String, Int>,
        sort: String,
        language: String
    ): List<MapProperty> {
        try {
            if (mapProperties.isNullOrEmpty() || (contoursA.isNullOrEmpty() && contoursB.isNullOrEmpty())) return mapProperties
            // Order: smaller combined travel time, then smaller verifiedScore, then smaller
            // productScore, then larger score (score for the primary language, otherwise scoreL1),
            // then larger createdAt.
            return mapProperties.sortedWith(Comparator<MapProperty> { property1, property2 ->
                var result = getTravelTime(property1.id, contoursA, contoursB, sort) - getTravelTime(
                    property2.id,
                    contoursA,
                    contoursB,
                    sort
                )
                if (result == 0) {
                    result = property1.verifiedScore.toInt() - property2.verifiedScore.toInt()
                    if (result == 0) {
                        result = property1.productScore.toInt() - property2.productScore.toInt()
                        if (result == 0) {
                            val score1 =
                                (if (language == LanguageEnum.PRIMARY_LANGUAGE.value) property1.score else property1.scoreL1).toInt()
                            val score2 =
                                (if (language == LanguageEnum.PRIMARY_LANGUAGE.value) property2.score else property2.scoreL1).toInt()
                            result = score2 - score1
                            if (result == 0) {
                                result = property2.createdAt.toInt() - property1.createdAt.toInt()
                            }
                        }
                    }
                }
                result
            })
        } catch (exception: Exception) {
            // Any exception during sorting is logged and the input list is returned in its
            // original order.
            Logger.logCrashlyticsException(exception)
            return mapProperties
        }
    }
}
