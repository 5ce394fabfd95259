/*
 * Holds one contour's polygon coordinates, plus a bounding box that generateBoundingBox rebuilds
 * in place from those points.
 */
package com.talrinia.common.model

data class Isochrone(val contour: Int,val coordinates: ArrayList<Coordinate>, val boundingBox:ArrayList<Coordinate> = arrayListOf()){
    fun generateBoundingBox(){
        // The first point seeds the extremes, so an empty coordinates list throws
        // IndexOutOfBoundsException.
        var minLat = coordinates[0].latitude
        var minLng = coordinates[0].longitude
        var maxLat = coordinates[0].latitude
        var maxLng = coordinates[0].longitude
        coordinates.forEach { coordinate ->
            if(coordinate.latitude < minLat){
                minLat = coordinate.latitude
            }
            if(coordinate.longitude < minLng){
                minLng = coordinate.longitude
            }
            if(coordinate.latitude > maxLat){
                maxLat = coordinate.latitude
            }
            if(coordinate.longitude > maxLng){
                maxLng = coordinate.longitude
            }
        }
        // Clearing first leaves exactly two entries: (min lat, min lng) then (max lat, max lng).
        // For example, points (1,5) and (3,2) give (1,2) and (3,5).
        boundingBox.clear()
        boundingBox.add(Coordinate(minLat,minLng))
        boundingBox.add(Coordinate(maxLat, maxLng))
    }
}
